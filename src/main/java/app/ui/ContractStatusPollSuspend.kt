/*
 * Suspends until the order-status stream from the manager's CheckSubOrderTask settles. Each
 * response is mapped with SubscriptionCheckOrderRetryMapper and retried under
 * SubscriptionRetryPolicy, and the result comes back as a PollResult through the order-poll
 * consumers.
 */
package app.ui

import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref.IntRef

internal suspend fun contractStatusPoll(
    manager: SubscribeOrderManager, subscribePackage: PurchaseRequest, orderId: String, querySubLevel: IntRef, pollingCount: IntRef, queryTimeIntervals: LongArray, startTimeMills: Long, orderSigned: Boolean
) = suspendCoroutine<PollResult> { continuation ->
    manager.checkOrderTask.checkSubOrderStatus(subscribePackage.toUid, orderId)?.mapWith(
        SubscriptionCheckOrderRetryMapper(
            querySubLevel,
            pollingCount,
            queryTimeIntervals,
            manager,
            subscribePackage,
            orderId,
            startTimeMills
        ), false
    )?.withRetry(
        SubscriptionRetryPolicy(
            pollingCount,
            queryTimeIntervals,
            orderSigned
        )
    )?.subscribe(
        OrderPollSuccessConsumer(
            continuation
        ), OrderPollErrorConsumer(
            continuation
        )
    )
}
