/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchS {

    val flagValue = lazy { isOn("enable_story_cover_region") }

    fun isEnabled(): Boolean = flagValue.value
}
