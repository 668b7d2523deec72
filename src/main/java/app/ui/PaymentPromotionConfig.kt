/*
 * Decides payment-promotion behaviour from a merge config read from settings under
 * ecom_payment_promotion_merge_config, with a built-in default used when the lookup returns
 * nothing. Each check calls getMergeConfig again instead of holding a copy. isBindAndPayMerged
 * maps a displayed method id to a merged id and tests it against bindPayConfigs.
 * isExtraPromotionFlow tests an id against the promotion config's extraPromotionFlowPmids.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPaymentOriginDataConfigItem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPaymentPromotionConfigModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPaymentPromotionMergeModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

object PaymentPromotionConfig {
    /**
     * Built once when the object initializes. It is passed to the settings lookup as its default
     * and also returned when the lookup gives null.
     */
    val DEFAULT_MERGE_CONFIG = createDefaultMergeConfig()

    fun getMergeConfig(): EcomPaymentPromotionMergeModel {
        val settings = SettingsManager.LIZLLL()
            .LJIIIIZZ("ecom_payment_promotion_merge_config", EcomPaymentPromotionMergeModel::class.java, DEFAULT_MERGE_CONFIG)
        return settings ?: DEFAULT_MERGE_CONFIG
    }

    /**
     * Only the first origin-data item whose displayPmId equals the method id counts. A null
     * method, no match, a null mergedPmId or a null bindPayConfigs all give false.
     */
    fun isBindAndPayMerged(method: PaymentMethod?): Boolean {
        if (method != null) {
            // 1. 查 paymentOriginDataConfigs 中 displayPmId == method.getId() 的项，取其 mergedPmId
            val config = getMergeConfig().paymentOriginDataConfigs?.find { it.displayPmId == method.id }
            if (config != null) {
                val mergedPmId = config.mergedPmId
                if (mergedPmId != null) {
                    // 2. 再检查 bindPayConfigs.contains(mergedPmId)
                    if (getMergeConfig().bindPayConfigs?.contains(mergedPmId) == true) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * False when promotionConfigs or its extraPromotionFlowPmids list is null; otherwise an exact
     * contains test on pmId.
     */
    fun isExtraPromotionFlow(pmId: String): Boolean {
        return getMergeConfig().promotionConfigs?.extraPromotionFlowPmids?.let {
            return it.contains(pmId)
        }
        ?: return false
    }

    /**
     * Fixed fallback with two origin-data items, one promotion config and one bind-pay id. Editing
     * it changes results whenever settings supply nothing.
     */
    private fun createDefaultMergeConfig(): EcomPaymentPromotionMergeModel {
        val paypalPromotionMapping = EcomPaymentOriginDataConfigItem(
            "pm_pi_ew_paypal_all", "pm_pi_ew_paypal_c_r", "pm_pi_ew_paypal_c_d", false
        )
        val gcashPromotionMapping = EcomPaymentOriginDataConfigItem(
            "pm_pi_ew_gcash_all", "pm_pi_ew_gcash_c_r", "pm_pi_ew_gcash_c_d", false
        )
        return EcomPaymentPromotionMergeModel(
            listOf(paypalPromotionMapping, gcashPromotionMapping),
            EcomPaymentPromotionConfigModel(
                listOf("pm_pi_ew_paypal_c_r", "pm_pi_ew_gcash_c_r"), false
            ),
            listOf("pm_pi_ew_gcash_c_d")
        )
    }
}
