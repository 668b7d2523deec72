/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object CachedBoolSwitchA {

    val flagValue = lazy { isOn("enable_cov_show_receipts_in_chat") }

    fun isEnabled(): Boolean = flagValue.value
}
