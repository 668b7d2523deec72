/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchN {

    val flagValue = lazy { isOn("enable_follow_redpoint") }

    fun isEnabled(): Boolean = flagValue.value
}
