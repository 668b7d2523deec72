/*
 * Suspends the caller until a polled order-status check settles. It builds a forwarded request to
 * the sub/contract/status path and moves it onto the IO scheduler. Each response is mapped with
 * CheckOrderRetryMapper and retried under RetryPolicy, and the coroutine resumes through
 * PollResultSuccessConsumer or PollResultErrorConsumer. The mapper and the policy get the same
 * pollingCount and queryTimeIntervals objects, so a change either makes to the count is seen by
 * the other and by the caller.
 */
package app.ui

import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref.IntRef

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
    // Without appConfig or a URL model no request is built, and the continuation resumes with a
    // failure result, as on a request error.
    val appConfig = subOrderRequest.config.appConfig
        ?: return@suspendCoroutine PollResultErrorConsumer<Any?>(continuation).accept(IllegalStateException("appConfig is missing"))

    // A missing URL model for this room and order resumes the coroutine with a failure, just as a
    // missing appConfig does.
    val urlModel = SubscriptionServiceHolder.getService().checkSubOrder(roomId, orderId)
        ?: return@suspendCoroutine PollResultErrorConsumer<Any?>(continuation).accept(IllegalStateException("No URL model for order"))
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
