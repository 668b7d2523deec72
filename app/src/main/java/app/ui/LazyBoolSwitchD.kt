/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchD {

    val flagValue = lazy { isOn("android_go_tt_record_voip_call_enabled") }

    fun isEnabled(): Boolean = flagValue.value
}
