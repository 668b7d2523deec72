/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object CachedBoolSwitchK {

    val flagValue = lazy { isOn("fix_react_native_record_camera") }

    fun isEnabled(): Boolean = flagValue.value
}
