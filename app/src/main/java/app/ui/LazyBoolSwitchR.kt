/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchR {

    val flagValue = lazy { isOn("enable_sticker_report_detector_on-off") }

    fun isEnabled(): Boolean = flagValue.value
}
