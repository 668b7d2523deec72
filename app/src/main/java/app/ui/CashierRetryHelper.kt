/*
 * Reports whether the cashier retry setting, read as an integer defaulting to 0, is 1 or 2.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object CashierRetryHelper {
    const val DEFAULT_RETRY_TYPE = 0

    @JvmStatic
    fun shouldRetryCashier(): Boolean {
        SettingsManager.getInstance()
        return SettingsManager.getIntValue("pipo_ec_eu_retry_cashier_type", DEFAULT_RETRY_TYPE).toString() in listOf("1", "2")
    }
}
