/*
 * Handles a successful create-order response by recording the trade order id and a tracking step,
 * then choosing between a debug path and a real payment. On the debug path it skips payment and
 * passes the trade order id to restartOrderQuery. Otherwise it filters the tracker's extra params
 * into payment params and builds one result callback from the controller and response. It then
 * either launches a web payment task on the IO dispatcher or sends an IAP request through the live
 * SDK payment service. ProductDetailsListener subscribes this callback with results observed on
 * the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.minis.model.payment.MinisCreateOrderResponse
import kotlin.jvm.internal.AwS423S0200000_29
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The orderId argument is not stored, so accept reads only thiz and isWeb.
 */
class CreateOrderCallback<T>(
    val thiz: MinisRechargeController,
    orderId: String?,
    val isWeb: Boolean
) : ValueConsumer<T> {

    override fun accept(t: T?) {
        TraceLogger.begin("MinisRechargeBeanTask@c3fd.startRechargeBeans\$1\$onCallback\$2")
        // The value must be a MinisCreateOrderResponse; null or any other type throws here, before
        // TraceLogger.end is reached.
        val response = t as MinisCreateOrderResponse
        val creator = thiz.tracker
        // The trade order id is set on the tracker first, and the success step's elapsed time is
        // measured from the create_order_start step.
        creator.rechargeTradeOrderId = response.tradeOrderId
        creator.trackStep("create_order_success", elapsedMs = creator.getStepElapsedMs("create_order_start"))
        // Debug applies when the response is sandbox or debug flags are on, but native game mode
        // turns it off unless the mock flag is true; for example, a sandbox response in native
        // game mode without the flag goes to real payment.
        var isCanDebug = response.isSandbox || MinisDebugFlags.isDebugEnabled()
        if (MinisDebugFlags.isNativeGameMode()) {
            if (!MinisPopupStore.getDebugInfo().optBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_IAP_MOCK", false)) {
                isCanDebug = false
            }
        }
        val logLevel = LogConfig.level
        DevSdkUtils.build(DevSdkUtils.newBuilder().append("makePayment, isCanDebug:").append(isCanDebug))
        if (!isCanDebug) {
            System.currentTimeMillis()
            val activity = ContextActivityResolver.defaultResolver.getActivity(thiz.context)
            val iapPayload = response.iapPayLoad
            val webPayLoad = response.webPayLoad
            val tradeOrderId = response.tradeOrderId
            val onPayResult = AwS423S0200000_29(thiz, response, 18)
            val isWebPayment2 = isWeb
            thiz.tracker.trackStep("iap_pay_start", isStart = true)
            val payParams = HashMap<String, String>()
            val extraParams = thiz.tracker.extraParams
            val reportParams = LinkedHashMap<String, String>()
            // Only extras whose key is in reportKeys are kept, in the tracker's order; extras {a,
            // b} with reportKeys {a} give payParams {a}.
            for (entry in extraParams.entries) {
                if (thiz.reportKeys.contains(entry.key)) {
                    reportParams[entry.key] = entry.value
                }
            }
            reportParams.forEach { key, value -> payParams[key] = value }
            if (isWebPayment2) {
                // A null or zero-length web payload is reported as WEB_PAYLOAD_EMPTY, using the
                // network error tier info code and the default error message.
                if (webPayLoad == null || webPayLoad.length == 0) {
                    val networkErrorTierInfo = ErrorCodes.NETWORK_ERROR_TIER_INFO
                    val listener = thiz.eventListener
                    val eventType = PaymentEventType.WEB_PAYLOAD_EMPTY
                    val code2 = networkErrorTierInfo.code
                    val string = thiz.defaultErrorMessage()
                    val detail = thiz.defaultErrorMessage().toString()
                    val source = PaymentSource.IAP
                    listener.reportEvent(
                        MinisPaymentFlowResult(eventType, MinisPaymentErrorInfo(code2, detail, string, source), networkErrorTierInfo, 4)
                    )
                }
                // The task runs in a new scope on Dispatchers.IO, which is not attached to the
                // controller's disposables.
                CoroutineScope(Dispatchers.IO).launch(
                    block = WebpayPaymentRechargeTask(activity, payParams, webPayLoad, thiz, onPayResult, tradeOrderId, null)
                )
            } else {
                // The IAP callback receives the same result callback as the web route, together
                // with the IAP payload and the trade order id.
                val payload = IapPayRequest(iapPayload, payParams)
                ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSdkService().paymentService()
                    .pay(activity, payload, IapPaymentMethodCallback(thiz, onPayResult, iapPayload, tradeOrderId))
            }
        } else {
            // The debug path starts neither payment route.
            thiz.restartOrderQuery(response.tradeOrderId)
        }
        TraceLogger.end("MinisRechargeBeanTask@c3fd.startRechargeBeans\$1\$onCallback\$2")
    }
}
