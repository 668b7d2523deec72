/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchF {

    val flagValue = lazy { isOn("enable_stickers_online_v2") }

    fun isEnabled(): Boolean = flagValue.value
}
