/*
 * Handles the result of a resubscribe payment for one contract. On failure it records IAP_FAIL,
 * logs, tells the listener and sends the failure to several reporters. On success it records
 * IAP_SUCCEED and polls the contract status through checkSubOrder with retries. The retry mapper,
 * the interval handler and both consumers share one retryIndex holder and one backoff array, so
 * attempt counts carry through to the final callbacks. startTime measures time since the order
 * began, and t0 measures time since polling began.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.wallet.api.IapApi
import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct
import com.bytedance.android.livesdk.livesetting.subscription.SubscribeCheckOrderRetryIntervalSetting
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

class ResubscribeCallback(val contractId: String, val startTime: Long, val request: PurchaseRequest, val orderType: String, val state: PurchaseState, val orderId: String, val listener: PlanChangeCallback) : PayCallbackImpl {

    override fun onFailure(info: SuperFanPurchaseInfo) {
        BillingOrderTracker.recordState(contractId, -1, PurchaseState2.IAP_FAIL)
        Logger26.log("ResubscribeStrategy", "resub failed, contractId=$contractId, ${info.code} ${info.subCode} ${info.message}")
        listener.onFail(info.code, info.message)
        val context: Context? = request.contextRef?.get()
        // 按错误码区分失败类型
        val type = if (info.code == 203) "google-apple" else if (info.code == 206) "cancel" else ""
        val failEvent = PayFailEvent(context?.let { ContextUtils.resolve(it, true) }, 1, info.code, info.subCode, type, Exception(info.message), request.trackParams, null)
        failEvent.failReason = state.failReasonProvider.value.getFailReason(info.code, context)
        PayMonitor.report(failEvent)
        IapFailReporter.reportFailureEvent(info.code, type, request.trackParams)
        IapFailReporter.reportFailureMetric(info.code, type, request.trackParams)
        // A null errorDetail is sent as an empty string, and the elapsed time is now minus
        // startTime.
        SubscribeLogger.reportCreateIapOrderFail(true, contractId, System.currentTimeMillis() - startTime, info.code, info.subCode, info.errorType, info.errorDetail ?: "", request.sourcePage, orderType, emptyMap(), NetworkStatusHolder.buildNetworkInfo(request.contextRef?.get()), 0, request)
    }


    override fun onSuccess(info: SuperFanPurchaseInfo) {
        BillingOrderTracker.recordState(contractId, -1, PurchaseState2.IAP_SUCCEED)
        val t = SubscribeLogger.getOrderElapsedTime()
        SubscribeLogger.reportCreateIapOrderSuccess(true, contractId, System.currentTimeMillis() - startTime, t, 0L, request.sourcePage, orderType, emptyMap(), NetworkStatusHolder.buildNetworkInfo(request.contextRef?.get()), 0, request)
        // Each configured interval string is parsed to a long. If reading or parsing throws, the
        // whole list is replaced by three entries of 2000, and no partly parsed values are kept.
        val backoffTimes = try {
            SubscribeCheckOrderRetryIntervalSetting.getValue()
                .map { CastLongProtector.parseLong(it) }
                .toLongArray()
        } catch (e: Exception) {
            longArrayOf(2000, 2000, 2000)
        }
        val t0 = System.currentTimeMillis()
        // Starts at -1 and is passed only to the retry mapper.
        val traceId = IntHolder().apply { element = -1 }
        val retryIndex = IntHolder()
        SubscribeLogger.reportQueryStatusStart(true, contractId, request.sourcePage, state.sourceTag, NetworkStatusHolder.buildNetworkInfo(request.contextRef.get()), emptyMap(), request)
        BillingOrderTracker.recordState(contractId, -1, PurchaseState2.QUERY_ORDER_STARTED)
        // The status check runs through the IO/main scheduler transformer and is retried by the
        // mapper. The interval handler, given the same retryIndex and backoffTimes, sets the waits
        // between attempts. Results then go to the success and failure consumers.
        RequestBuilder4.request<CheckSubOrderResultStruct>(
            ServiceLocator12.getInstance().getService(IapApi::class.java).checkSubOrder(orderId, contractId),
            RequestType.GENERAL,
            request.sourcePage,
            "sub/contract/status",
            emptyMap(),
            { },
        ).mapWith(IoMainSchedulerTransformer())
            .retryWith(CheckSubOrderRetryMapper(traceId, retryIndex, backoffTimes, t0, request, state, contractId), false)
            .onRetry(RetryIntervalHandler2(retryIndex, backoffTimes))
            .subscribe(
                ResubscribeSuccessConsumer(t0, listener, request, state, contractId, retryIndex),
                ResubscribeFailureConsumer(t0, listener, request, state, contractId, retryIndex)
            )
    }
}
