/*
 * Suspends the caller while the subscription API recovers a contract for the session's product,
 * using the fetcher's key and the referenced string. It returns whatever the success or error
 * consumer resumes the continuation with. The request runs on the IO scheduler, its result is
 * handled on the main thread, and trace markers surround the call.
 */
package app.ui

import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

suspend fun recoverContract(
    fetcher: ProductFetcher,
    session: PgcSession,
    ref: Ref.ObjectRef<String>
) = run {
    TraceLogger.begin("ResubscribeStrategy@830c.resubscribe\$1\$recoverContract\$1")

    val fetcherKey = fetcher.fetcherKey
    // The string template turns a null element into the text "null".
    val refValue = "${ref.element}"

    val result = suspendCoroutine { continuation ->
        val startTime = System.currentTimeMillis()

        PgcSubscriptionApiProvider.get()
            .resubscribeOrder(session.productId, fetcherKey, refValue)
            ?.request(
                reqType = RequestType4.GENERAL,
                tag = ProductFetcher::class.java.simpleName,
                path = "/tiktok/sub/contract/recover_in_app/",
                NetworkEnv.get(),
                invoker = SSTokenUtils.AssemBindingFunction.getArray(19)
            )
            ?.subscribeOn(IoScheduler2.io())
            ?.observeOn(MainScheduler.mainThread())
            ?.subscribe(
                RecoverContractSuccessConsumer(continuation, session, fetcher, startTime),
                RecoverContractErrorConsumer(session, fetcher, continuation)
            )
    }

    TraceLogger.end("ResubscribeStrategy@830c.resubscribe\$1\$recoverContract\$1")
    result
}
