package app.ui

import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref.IntRef

/**
 * Suspends until a consumer resumes the continuation with the poll outcome.
 */
internal suspend fun checkOrderPoll(
    listener: SubscribeStatusListener,
    orderRequest: PgcOrderRequest,
    orderId: String,
    querySubLevel: IntRef,
    pollingCount: IntRef,
    queryTimeIntervals: LongArray,
    startTimeMills: Long,
    orderSigned: Boolean
) = suspendCoroutine { continuation ->
    val subOrderRequest = listener.subOrderRequest

    val roomId = orderRequest.toUid
    // Without appConfig or a URL model no request is built, and nothing resumes the continuation.
    val appConfig = subOrderRequest.config.appConfig ?: return@suspendCoroutine

    val urlModel = SubscriptionServiceHolder.getService().checkSubOrder(roomId, orderId) ?: return@suspendCoroutine
    buildIESApiForwardRequest(
        urlModel,
        RequestType4.GENERAL,
        appConfig.baseUrl,
        "sub/contract/status",
        emptyMap()
    )?.compose(
        IoSchedulerTransformer()
    )?.mapWith(
        CheckOrderRetryMapper(querySubLevel, pollingCount, queryTimeIntervals, listener, orderRequest, orderId, startTimeMills),
        false
    )?.withRetry(
        RetryPolicy(pollingCount, queryTimeIntervals, orderSigned)
    )?.subscribe(
        PollResultSuccessConsumer(continuation),
        PollResultErrorConsumer(continuation)
    )
}
