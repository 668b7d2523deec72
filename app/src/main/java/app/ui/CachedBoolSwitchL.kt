/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object CachedBoolSwitchL {

    val flagValue = lazy { isOn("enable_open_soundtrack") }

    fun isEnabled(): Boolean = flagValue.value
}
