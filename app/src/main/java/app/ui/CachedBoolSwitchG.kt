/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object CachedBoolSwitchG {

    val flagValue = lazy { isOn("enable_author_granted_dislike") }

    fun isEnabled(): Boolean = flagValue.value
}
