/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchC {

    val flagValue = lazy { isOn("enable_reserve_thor_node") }

    fun isEnabled(): Boolean = flagValue.value
}
