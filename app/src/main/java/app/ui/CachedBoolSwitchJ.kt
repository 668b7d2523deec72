/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object CachedBoolSwitchJ {

    val flagValue = lazy { isOn("fix_react_native_recording_progress") }

    fun isEnabled(): Boolean = flagValue.value
}
