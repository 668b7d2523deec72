/*
 * Caches one boolean without locking, so concurrent first reads may evaluate isOn more than once.
 */
package app.ui

object LazyNoneBoolSwitchA {

    val flagValue = lazy(LazyThreadSafetyMode.NONE) { isOn("enable_limit_optimize") }

    fun isEnabled(): Boolean = flagValue.value
}
