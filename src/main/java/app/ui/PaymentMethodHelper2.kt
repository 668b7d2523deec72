/*
 * Static checks on a payment method that decide its installment layout. They give a width for one
 * BNPL method, tell whether its plans use two columns, whether a method offers installments up
 * front, and whether find-summary applies. Several checks compare interactionStyle against
 * RemainAmountType thresholds, so any style at or above a threshold qualifies. Some checks are
 * also gated by AnchoredPaymentMethodConfig.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

object PaymentMethodHelper2 {
    const val DEFAULT_STYLE = 0

    @JvmStatic
    fun getBnplWidth(info: PaymentInfo?): Int? {
        // With the new container enabled, no fixed width is returned, whatever the method.
        if (AnchoredPaymentMethodConfig.getConfig().enableNewContainer) {
            return null
        }
        if (info != null && info.hasPaymentMethod()) {
            val method = info.currentPaymentMethod
            if (method?.id == "pm_pi_ins_pipobnpl_c_d") {
                // The width is 90% of the screen width, truncated: a 1080-pixel screen gives 972.
                return (ScreenUtils.getScreenWidth() * 0.9f).toInt()
            }
        }
        return null
    }

    @JvmStatic
    fun isFindSummaryEnabled(method: PaymentMethod?): Boolean {
        // All four conditions must hold. A null method short-circuits before any call on it.
        return method != null && method.isAnchorMethod() && hasPrepositionInstallment(
            method
        ) && AnchoredPaymentMethodConfig.getConfig().enableFindSummary
    }

    @JvmStatic
    fun isInstallmentTwoColumn(method: PaymentMethod?): Boolean {
        if (method != null) {
            val interactionStyle = method.interactionStyle
            // Requires both the specific method id and a style at or above the two-column
            // threshold. A null style yields false.
            if (interactionStyle != null && method.id == "pm_pi_ins_pipobnpl_c_d" && interactionStyle >= RemainAmountType.HAVE_REMAINING_AMOUNT_HAVE_INSTALLMENT_PREPOSITION_TWOCOLUMNDISPLAYALLINSTALLMENTPLANS.type) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun hasPrepositionInstallment(method: PaymentMethod?): Boolean {
        if (method != null) {
            val interactionStyle = method.interactionStyle
            // A null method or a null style counts as having no up-front installment.
            if (interactionStyle != null && interactionStyle >= RemainAmountType.HAVE_REMAINING_AMOUNT_HAVE_INSTALLMENT_PREPOSITION.type) {
                return true
            }
        }
        return false
    }
}
