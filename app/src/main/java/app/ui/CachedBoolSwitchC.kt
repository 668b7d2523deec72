/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object CachedBoolSwitchC {

    val flagValue = lazy { isOn("enable_edu_ad") }

    fun isEnabled(): Boolean = flagValue.value
}
