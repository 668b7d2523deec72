/*
 * Receives payment callbacks and acts only on errors and on the finished result. When payment
 * finishes, it blocks repeat deliveries through the callbackDone flag unless a remote settings
 * list exempts the payment method. It clears the pending payment unless a second list exempts the
 * method. It then sets the view model's finished state and passes a mapped outcome code to the
 * model's result handler. Next it reports pay-result and pay-finish tracking events built from
 * payment, bill and order data, and finally hands the paid order to the model's order-pay handler.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTTSMiniOspConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import kotlin.text.u

class MiniOspPaymentCallback(
    val paymentInfo: PaymentInfo?,
    val model: MiniOspViewModel,
    val data: CreateOrderData?,
    val startTime: Long,
    val context: Context?,
    val entryTag: String?,
    val timeStamp: Long,
) : PayCallback3 {
    /**
     * Set by every onPayFinished that gets past the guard and never reset here, so a guarded
     * instance handles one finish.
     */
    var callbackDone = false

    /**
     * Apart from onPayError and onPayFinished, each callback in this class has an empty body.
     */
    override fun onPayTimeout() {}
    override fun onPayStart() {}
    override fun onPayRetry() {}
    override fun onPayError() {
        model.setState(StateFactory.of(229))
    }

    override fun onPayDismiss() {}
    override fun onPayEnd() {}
    override fun onPayCancel() {}

    override fun onPaySuccess() {}
    override fun onPayResult(
        payResult: PayResult?,
        orderId: String?,
        orderSecretKey: String?,
        retryScheme: String?,
        needPrintLog: Boolean?,
        scene: String?
    ) {}

    override fun onPayLoading(loading: Boolean) {}

    override fun onPayFinished(paymentErrorInfo: PaymentErrorInfo, scene: String?, arkUrl: String?) {
        // Logged before the guard, so duplicate deliveries are still logged.
        PipoBnplHelper.logLazyDebugInfo(TelemetryCallback(paymentErrorInfo, this, arkUrl))
        val pmId = paymentInfo?.paymentMethod?.id
        val config = SettingsManager.getInstance().getValue(
            "pipo_tts_mini_osp_cfg_settings",
            PipoTTSMiniOspConfigSettings.PipoTTSMiniOspConfig::class.java, PipoTTSMiniOspConfigSettings.DEFAULT
        ) as PipoTTSMiniOspConfigSettings.PipoTTSMiniOspConfig?
        val noDuplicateIds = config?.noDuplicateCallbackProtectionPmId
        // Payment methods matched by this list may deliver the callback more than once
        val skipGuard = noDuplicateIds != null &&
            pmId != null && StringUtils.isNotBlank(pmId) &&
            noDuplicateIds.split(",").any { u.LJJIII(pmId, it, false) }
        // The guard is skipped only if u.LJJIII accepts the method id against some comma-separated
        // entry. A null or blank id, or an absent list, always keeps the guard.
        if (!skipGuard) {
            if (callbackDone) {
                PipoBnplHelper.logLazyDebugInfo(ArrayLookup.of(269))
                return
            }
        }
        // Set for exempt methods too, so it records that a finish was seen.
        callbackDone = true
        val pmId2 = paymentInfo?.paymentMethod?.id
        // The same settings key and default are read again for the second list.
        val config2 = SettingsManager.getInstance().getValue(
            "pipo_tts_mini_osp_cfg_settings",
            PipoTTSMiniOspConfigSettings.PipoTTSMiniOspConfig::class.java, PipoTTSMiniOspConfigSettings.DEFAULT
        ) as PipoTTSMiniOspConfigSettings.PipoTTSMiniOspConfig?
        val noResetIds = config2?.noResetCallbackPmId
        // Payment methods matched by this list keep the pending payment
        val skipReset = noResetIds != null &&
            pmId2 != null && StringUtils.isNotBlank(pmId2) &&
            noResetIds.split(",").any { u.LJJIII(pmId2, it, false) }
        // Exempt methods leave PayNavigator.pendingPayment in place, using the same matching rule
        // as the duplicate guard.
        if (!skipReset) {
            PayNavigator.pendingPayment = null
        }
        model.setState(StateFactory.of(230))
        // The when covers every value: for example, CANCEL gives 2.
        val errorType = when (paymentErrorInfo) {
            PaymentErrorInfo.COMPLETE -> 0
            PaymentErrorInfo.FAIL -> 1
            PaymentErrorInfo.CANCEL -> 2
        }
        val msg = ErrorCodeHandler2.lookup("order_submit", null)
        // The result handler is optional; without it the outcome is not delivered, but tracking
        // still follows.
        model.payResultHandler?.handlePayResult(model, errorType, scene, msg)

        val isPreferredMethod = model.isPreferredPaymentMethod(paymentInfo?.paymentMethod?.id)
        val methodName = paymentInfo?.paymentMethod?.trackingName() ?: ""
        val bindStatus = paymentInfo?.paymentMethod?.bindInfo?.bindStatus
        val priceStr = model.billInfo?.summary?.total?.getPriceStr()
        val comboId = data?.comboId
        val tenure = paymentInfo?.paymentMethodInfo?.getTenure()
        val mainOrderInfo = model.billInfo?.newShopOrders?.firstOrNull()?.mainOrderInfos?.firstOrNull()
        val paymentFlags = model.tracker.buildPaymentFlags(paymentInfo, model.buildPaymentParams(false))
        val paymentPlanFlag = if (paymentInfo != null && paymentInfo.hasPaymentPlan()) 1 else 0
        // Order ids ["1","2"] give "1,2"; missing data or ids give an empty string.
        val orderIdsJoined = data?.orderIds?.joinToString(",") ?: ""
        val commonData = model.buildCommonParams(false)
        // product_id is added to the common params only when one can be extracted from the bill
        // info.
        model.billInfo?.let { billInfo ->
            BillInfoParser.extractProductId(billInfo)?.let {
                commonData["product_id"] = it
            }
        }
        // The highlighted flag passed here is true when the chosen method's key equals the model's
        // highlighted key.
        EventTracker26.reportPayResult(
            model.tracker,
            orderIdsJoined,
            true,
            "",
            null,
            commonData,
            methodName,
            paymentPlanFlag,
            startTime,
            model.currentScene(),
            priceStr,
            isPreferredMethod,
            bindStatus,
            comboId,
            tenure,
            model.buildExtraParams(),
            paymentFlags.first,
            paymentFlags.second,
            model.billInfo?.summary?.let { OspDataMapper.mapSummary(it) },
            mainOrderInfo?.let { OspDataMapper.mapMainOrder(it, model.pageContext) },
            paymentInfo?.paymentMethod?.methodKey() == model.highlightedMethodKey,
            null,
            model.billInfo?.let { OrderSubmitBillKt.buildBillParams(it) },
            null,
            model.frontendParams.asMap(),
            null,
            paymentInfo?.paymentMethod?.id,
            model.isSubscriptionFlow(),
            paymentInfo?.paymentMethod?.trackingName() ?: "",
            1782844928
        )
        EventTracker26.reportPayFinish(
            model.tracker,
            data?.orderIds?.joinToString(",") ?: "",
            true,
            "",
            methodName,
            startTime,
            paymentInfo?.paymentMethod?.id,
            736
        )
        // Runs last, after state, result handling and tracking.
        model.orderPayHandler.handleOrderPaid(
            context,
            entryTag,
            timeStamp,
            startTime,
            paymentInfo,
            model.payExtraParams,
            null,
            data?.costDaInfo
        )
    }
}
