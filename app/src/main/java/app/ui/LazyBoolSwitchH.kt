/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchH {

    val flagValue = lazy { isOn("enable_relation_card") }

    fun isEnabled(): Boolean = flagValue.value
}
