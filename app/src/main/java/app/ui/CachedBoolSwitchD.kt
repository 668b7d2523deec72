/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object CachedBoolSwitchD {

    val flagValue = lazy { isOn("enable_xmoji_send") }

    fun isEnabled(): Boolean = flagValue.value
}
