/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchB {

    val flagValue = lazy { isOn("enable_android_sticker_search_v2") }

    fun isEnabled(): Boolean = flagValue.value
}
