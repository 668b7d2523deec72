/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object CachedBoolSwitchI {

    val flagValue = lazy { isOn("enable_cut_same_cache_cloud_render") }

    fun isEnabled(): Boolean = flagValue.value
}
