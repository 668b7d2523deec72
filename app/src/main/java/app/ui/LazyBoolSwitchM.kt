/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchM {

    val flagValue = lazy { isOn("enable_auto_go_to_profile") }

    fun isEnabled(): Boolean = flagValue.value
}
