/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object CachedBoolSwitchE {

    val flagValue = lazy { isOn("fix_concurrency_bytenet_retrofit") }

    fun isEnabled(): Boolean = flagValue.value
}
