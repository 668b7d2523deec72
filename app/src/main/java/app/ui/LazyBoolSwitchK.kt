/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchK {

    val flagValue = lazy { isOn("enable_beautybox_video") }

    fun isEnabled(): Boolean = flagValue.value
}
