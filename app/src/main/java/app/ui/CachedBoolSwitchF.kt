/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object CachedBoolSwitchF {

    val flagValue = lazy { isOn("fix_react_native_video_record") }

    fun isEnabled(): Boolean = flagValue.value
}
