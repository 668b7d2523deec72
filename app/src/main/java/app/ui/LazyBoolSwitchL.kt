/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchL {

    val flagValue = lazy { isOn("enable_direct_shot") }

    fun isEnabled(): Boolean = flagValue.value
}
