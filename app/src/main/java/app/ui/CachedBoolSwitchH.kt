/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object CachedBoolSwitchH {

    val flagValue = lazy { isOn("ankh_optimize_webview_opt") }

    fun isEnabled(): Boolean = flagValue.value
}
