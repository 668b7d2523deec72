/*
 * Reads the credit-card installment setting, falling back to defaultConfig.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCreditCardInstallmentConfigModel

object CreditCardInstallmentConfig {

    @JvmField
    val defaultConfig = EcomCreditCardInstallmentConfigModel(
        true,
        true
    )

    /** 是否开启分期校验（true-开启，false-关闭） */
    fun isInstallmentCheckEnabled(): Boolean {
        // A null lookup result also falls back to defaultConfig, and a null checkInstallment reads
        // as false.
        return (SettingsManager.LIZLLL().LJIIIIZZ("ecom_credit_card_installment_config", EcomCreditCardInstallmentConfigModel::class.java, defaultConfig) ?: defaultConfig).checkInstallment == true
    }
}
