/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchG {

    val flagValue = lazy { isOn("enable_author_insight_entrance") }

    fun isEnabled(): Boolean = flagValue.value
}
