/*
 * Reads the anchored payment method settings under one key, falling back to a built-in default
 * model. The other helpers each fetch the model again, so each call sees the current setting
 * value.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCheckoutAnchoredPaymentMethodConfigModel

object AnchoredPaymentMethodConfig {

    /**
     * Passed to getValue as its default and also used when that call returns null. Its list holds
     * the method ids that isMethodAnchored tests against.
     */
    @JvmField
    val DEFAULT_CONFIG = EcomCheckoutAnchoredPaymentMethodConfigModel(
        true, true, true, true, true, true, true, false, true, true, true, true, true, true, true,
        ListUtils16.listOf(
            "pm_pi_ew_pipocredit_c_d",
            "pm_pi_ew_pipowallet_c_d"
        ),
        true, true, true, 3,
        true, 0.73f, 0.9f,
        true, true, true, true, true, true, true, true, true, true
    )

    fun isResortEnabled(): Boolean {
        return getConfigModel().enableResort
    }

    fun getConfigModel(): EcomCheckoutAnchoredPaymentMethodConfigModel {
        val settings = SettingsManager.getInstance()
        val defaultModel = DEFAULT_CONFIG
        val model = settings.getValue(
            "ecom_checkout_anchored_payment_method_config",
            EcomCheckoutAnchoredPaymentMethodConfigModel::class.java,
            defaultModel
        )
        return model ?: defaultModel
    }

    fun isMethodAnchored(methodId: String): Boolean {
        // An exact, case-sensitive id match against the configured list decides the result.
        return getConfigModel().methods.contains(methodId)
    }
}
