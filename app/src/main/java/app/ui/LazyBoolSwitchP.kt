/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchP {

    val flagValue = lazy { isOn("enable_report_notice") }

    fun isEnabled(): Boolean = flagValue.value
}
