/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchE {

    val flagValue = lazy { isOn("enable_bringout") }

    fun isEnabled(): Boolean = flagValue.value
}
