/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchI {

    val flagValue = lazy { isOn("enable_author_cover_entrance_no_select") }

    fun isEnabled(): Boolean = flagValue.value
}
