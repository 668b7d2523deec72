/*
 * Gates the CCDC select style on two switches and uses it to recognise CCDC payment method ids.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object CcdcPaymentHelper {
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun isCcdcSelectStyleEnabled(): Boolean {
        // Both the settings key (false when unset) and the direct-pay setting must be on.
        return (SettingsManager.getInstance().getBooleanValue("pipo_tts_osp_ccdc_select_style", false)
                && PipoTtsSettings.isPipoTtsOspDirectPayEnabled())
    }

    @kotlin.jvm.JvmStatic
    fun isCcdcPaymentMethod(id: String?): Boolean {
        if (isCcdcSelectStyleEnabled()) {
            // Matches the literal all-CCDC id or any id InstallmentInfoHelper accepts; with the
            // style off, every id gives false.
            return id == "pm_pi_ccdc_all" || InstallmentInfoHelper.isCcdcId(id)
        }
        return false
    }
}
