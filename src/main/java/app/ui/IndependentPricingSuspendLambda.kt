/*
 * Applies the outcome of an independent pricing request for the card-adding view model. On success
 * it logs, may flag the payment info, and runs onSuccess. On failure it logs, re-enables the
 * bottom button and hides loading.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo

fun runIndependentPricing(
    result: PaymentPricingResultEvent,
    pricingTag: String,
    paymentInfo: PaymentInfo,
    onSuccess: () -> Unit,
    viewModel: CCDCAddCardViewModel
) {
    if (result.success) {
        PaymentPricingJson.trackDebug("CCDCAddCardViewModel", "$pricingTag independent pricing success")
        // independentPricing is set only when this settings lookup on the key returns true.
        if (SettingsManager.LIZLLL().LIZ("pipo_ec_latam_direct_checkout_independent_pricing_opt", true)) {
            paymentInfo.independentPricing = true
        }
        onSuccess()
    } else {
        PaymentPricingJson.trackDebug("CCDCAddCardViewModel", "$pricingTag independent pricing failed")
        viewModel.setStateImmediate {
            copy(bottomButtonEnableState = true, showLoading = false)
        }
    }
}
