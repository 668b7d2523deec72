/*
 * Handles the result of a resubscribe purchase for one contract in a single callback that branches
 * on status. A SUCCESS status records IAP_SUCCEED, reports the order, and polls the contract
 * status through checkSubOrder with retries. The V2 retry mapper, the interval handler and both
 * consumers share one retryIndex holder and the backoff array. Any other status records IAP_FAIL,
 * logs, notifies the listener and reports through both the reporter and SubscriptionTracker.
 */
package app.ui

import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct
import com.bytedance.android.livesdk.livesetting.subscription.SubscribeCheckOrderRetryIntervalSetting
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

/**
 * 恢复订阅支付回调：支付成功后轮询签约状态，失败时上报埋点并通知监听方。
 */
class ResubscribeStrategy2(
    val contractId: String,
    val startTime: Long,
    val request: PgcOrderRequest,
    val orderType: String,
    val reporter: SubscribePurchaseReporter,
    val orderId: String,
    val listener: SubscribeCallback2,
) : ResultCallback80 {

    override fun onResult(result: PurchaseResult) {
        // Compares raw values, so any status whose value differs from SUCCESS takes the failure
        // branch, including values not listed in OrderStatus5.
        if (result.status.value == OrderStatus5.SUCCESS.value) {
            BillingOrderTrackerV2.recordState(contractId, -1, QueryOrderState.IAP_SUCCEED)
            SubscriptionTracker.reportCreateIapOrderSuccess(true, contractId, System.currentTimeMillis() - startTime, 0L, 0L, request.sourcePage, orderType, emptyMap(), NetworkStatusHolder.buildNetworkInfo(request.contextRef?.get()), 0, request)
            // Each configured interval string is parsed to a long. Any exception replaces the
            // entire list with three entries of 2000.
            val backoffTimes = try {
                SubscribeCheckOrderRetryIntervalSetting.getValue().map {
                    CastLongProtector.parseLong(it)
                }.toLongArray()
            } catch (e: Exception) {
                longArrayOf(2000L, 2000L, 2000L)
            }
            val t0 = System.currentTimeMillis()
            // Starts at -1 and is passed only to the V2 retry mapper.
            val traceId = IntHolder().apply { element = -1 }
            val retryIndex = IntHolder()
            SubscriptionTracker.reportQueryStart(true, contractId, request.sourcePage, reporter.sourceTag, NetworkStatusHolder.buildNetworkInfo(request.contextRef.get()), emptyMap(), request)
            BillingOrderTrackerV2.recordState(contractId, -1, QueryOrderState.QUERY_ORDER_STARTED)
            val checkOrder = SubscriptionServiceHolder.getService().checkSubOrder(orderId, contractId)
            // When the service returns null, the query-started state is already recorded, but no
            // request is sent and neither consumer runs.
            if (checkOrder != null) {
                RequestBuilder4.request<CheckSubOrderResultStruct>(
                    checkOrder,
                    RequestType.GENERAL,
                    request.sourcePage,
                    "sub/contract/status",
                    emptyMap(),
                    { },
                ).mapWith(IoMainSchedulerTransformer())
                    .retryWith(CheckSubOrderRetryMapperV2(traceId, retryIndex, backoffTimes, t0, request, reporter, contractId), false)
                    .onRetry(RetryIntervalHandler(retryIndex, backoffTimes))
                    .subscribe(
                        ResubscribeSuccessV2Consumer(t0, listener, request, reporter, contractId, retryIndex),
                        ResubscribeFailureV2Consumer(t0, listener, request, reporter, contractId, retryIndex)
                    )
            }
        } else {
            BillingOrderTrackerV2.recordState(contractId, -1, QueryOrderState.IAP_FAIL)
            Logger26.log("ResubscribeStrategy", "resub failed, contractId=$contractId, ${result.info?.code} ${result.info?.subCode} ${result.info?.message}")
            // A missing extra code or message reaches the listener as 0 or an empty string. The
            // log line above reads from info instead, so the two can show different values.
            listener.onFail(result.extra?.code?.value ?: 0, result.extra?.message ?: "")
            reporter.reportPayResult(request.trackParams, request.contextRef?.get(), 1, result.extra?.code?.value ?: 0, result.status?.value ?: 0, Exception(result.info?.message ?: ""))
            // The status value fills the code slot here, and the extra code fills the sub-code
            // slot. Elapsed time is measured from startTime.
            SubscriptionTracker.reportIapOrderFail(true, contractId, System.currentTimeMillis() - startTime, result.status.value, result.extra?.code?.value ?: 0, result.extra?.message ?: "", request.sourcePage, orderType, emptyMap(), NetworkStatusHolder.buildNetworkInfo(request.contextRef?.get()), 0, request)
        }
    }

}
