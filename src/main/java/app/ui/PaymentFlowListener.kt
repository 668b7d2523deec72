/*
 * Handles the callbacks of a payment flow for one PaymentInfo. On a result, it may clear the
 * cached payment info for the selected sub-method and post an appeal update. It then runs the
 * caller's callback, hides loading and, in retry-cashier flows, sends the result as JSON on the
 * event center. Dismiss and retry fetch the payment list again through payHelper. Timeout only
 * hides loading, end tracks the payment entrance, and start posts an open event. The cancel,
 * error, success, loading and unknown callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEcAppealPhase2ConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class PaymentFlowListener(
    private val paymentInfo: PaymentInfo,
    private val callback: () -> Unit,
    private val payHelper: PayHelper
) : PayCallback {
    override fun onPayCancel() {
    }

    override fun onPayError(b: PaymentErrorInfo?, s: String?, s1: String?) {
    }

    override fun onPayResult(
        payResult: PayResult?,
        logNo: String?,
        errorMsg: String?,
        errorCode: String?,
        callbackIncomplete: Boolean?,
        extra: String?
    ) {
        // The appeal branch needs all of these: an appeal code in logNo, phase-2 config enabled,
        // and a change mode of LATAM or EU. The cache entry is removed before the update event is
        // posted.
        if (PaymentAppealHelper.isAppealCode(logNo) && PipoEcAppealPhase2ConfigSettings.getAppealPhase2Config().isEnabled && (PipoEcAppealPhase2ConfigSettings.getAppealPhase2Config().changePaymentMethodType == ChangePaymentMode.LATAM_MODE.value || PipoEcAppealPhase2ConfigSettings.getAppealPhase2Config().changePaymentMethodType == ChangePaymentMode.EU_MODE.value)) {
            PaymentCacheHelper.removePaymentInfo(paymentInfo.paymentMethod?.selectedSubPaymentMethod)
            EcEventBus
                .post(EcPaymentAppealUpdateEvent(paymentInfo.paymentMethod?.selectedSubPaymentMethod))
        }
        // The callback and dismissLoading run for every result, null included, after any appeal
        // handling.
        callback.invoke()
        payHelper.dismissLoading()
        val isRetryCashier = payHelper.isRetryCashier()
        // Only DONE or ERROR is sent, and only in retry-cashier flows. Other results are not sent.
        if (isRetryCashier && (payResult == PayResult.DONE || payResult == PayResult.ERROR)) {

            // The success flag is true only for DONE with a null or empty logNo, so DONE with a
            // logNo is sent as not successful. If the service lookup gives null, nothing is
            // posted.
            pluggableSpi(IEventCenter::class.java)?.postEvent(
                "ec_pay_result",
                JsonMapUtils.toJson(
                    EcomPaymentInterceptor.PayResultEvent(
                        null,
                        payResult == PayResult.DONE && logNo.isNullOrEmpty(),
                        logNo,
                        errorMsg,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        errorCode
                    )
                )
            )
        }
    }

    override fun onPaySuccess() {
    }

    override fun onPayDismiss() {
        // Unlike onPayResult, this checks only the change mode, with no appeal code or enabled
        // check.
        if (PipoEcAppealPhase2ConfigSettings.getAppealPhase2Config().changePaymentMethodType == ChangePaymentMode.LATAM_MODE.value || PipoEcAppealPhase2ConfigSettings.getAppealPhase2Config().changePaymentMethodType == ChangePaymentMode.EU_MODE.value) {
            payHelper.fetchPaymentList(null)
        }
    }

    override fun onPayTimeout() {
        payHelper.dismissLoading()
    }

    override fun onPayRetry() {
        // The timeout dialog is reported before the payment list is fetched again.
        PaymentAnalytics.reportDialog("timeout_dialog")
        payHelper.fetchPaymentList(null)
    }

    override fun onPayEnd() {
        val paymentTypeName = paymentInfo.paymentMethod?.getTypeName()
        // This is null when the method has no installment plans. Extras that are not Strings
        // become null through the as? cast.
        val totalStages =
            paymentInfo.paymentMethod?.installmentInfo?.installmentPlans?.size
        val entranceInfo = payHelper.extras["entrance_info"] as? String
        val previousPage = payHelper.extras["previous_page"] as? String
        PaymentTracker.trackPaymentEntrance(
            "payment_code",
            paymentTypeName,
            totalStages,
            entranceInfo,
            previousPage
        )
    }

    override fun onLoadingChanged(b: Boolean) {
    }

    override fun onPayUnknown() {
    }

    override fun onPayStart() {
        // This posts an empty JSON object. It uses getService, not the nullable pluggableSpi
        // lookup.
        ServiceManager.get().getService(IEventCenter::class.java).postEvent("ec_awaiting_payment_open_h5", "{}")
    }
}
