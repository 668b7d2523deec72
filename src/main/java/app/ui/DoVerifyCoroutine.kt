/*
 * Saves a card after its CVV is filled in. It first records a tracking event, then replaces the
 * view model's paymentInfo with one built from the card payment method and merges the given
 * element into it. It turns that into method info and starts the bind-with-verify flow. The
 * callback writes the status, risk info, order id and success flag back onto the model. Order
 * matters here, because buildMethodInfo reads the paymentInfo that the steps before it have just
 * assigned and merged.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCFillCVVViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PipoPreBindVerifyData
import java.util.LinkedHashMap

class DoVerifyCoroutine(
    private val model: CCDCFillCVVViewModel,
    private val element: PaymentElement
) {
    suspend fun run() {
        TraceSection.begin("CCDCFillCVVViewModel@a21d.doVerify\$2")
        val enterParams = model.ccdcParams?.enterParams
        val bindParams = enterParams?.bindRequestParams

        // Missing bind params become empty strings, so the tracked map always has both the
        // entrance and agreement_id keys.
        val trackParams = linkedMapOf(
            "step" to "click_cvv_save",
            "entrance" to (bindParams?.entrance ?: ""),
            "agreement_id" to (bindParams?.agreementId ?: "")
        )
        PaymentTracker3.verifyStartTime = System.currentTimeMillis()
        PaymentTracker3.track(trackParams)

        val ccdcMethod = model.ccdcParams?.ccdcPaymentMethod
        // This discards any earlier paymentInfo. Only the method id, the token and one true flag
        // are set, and the extra map starts empty.
        model.paymentInfo = PaymentInfo(
            PaymentMethodInfo(
                ccdcMethod?.id, ccdcMethod?.token, null, true, null, null, null, null, null,
                null, null, null, null, null, null, null, null
            ),
            ccdcMethod, null, null, null, null, null, null, null,
            LinkedHashMap<String, String>(), null
        )
        val elements = arrayListOf(element)
        model.paymentInfo?.paymentMethodInfo?.let {
            it.paymentElements = AmountHelper.mergePaymentElements(
                it.paymentElements,
                ListUtils10.copyList(elements)
            )
        }
        // This runs after the merge, so the method info it builds includes the element passed to
        // this coroutine.
        val methodInfo = PaymentInfoUtils.buildMethodInfo(model.paymentInfo, true)
        BindHelper.bindHelper.bindWithVerify(
            CashierHolder.cashier,
            model.ccdcParams?.enterParams,
            bindParams,
            methodInfo,
            model.ccdcParams?.ccdcPaymentMethod?.id,
            false
        ) { bindCardStatus: BindCardStatus?, bindResponse: PipoPreBindVerifyData? ->
            model.verificationState = bindCardStatus
            model.riskVerifyInfo = bindResponse?.riskVerifyInfo
            model.orderId = bindResponse?.orderId
            // Only SYSTEM_ERROR and SLIDER_REVIEW count as failure. Any other status, including
            // null, gives isBindCardSuccess = true. For example, a null status gives failed =
            // false, and the model then records success.
            val failed = bindCardStatus == BindCardStatus.SYSTEM_ERROR || bindCardStatus == BindCardStatus.SLIDER_REVIEW
            model.setState { copy(isBindCardSuccess = !failed) }
        }
        TraceSection.end("CCDCFillCVVViewModel@a21d.doVerify\$2")
    }
}
