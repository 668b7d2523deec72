/*
 * Caches one boolean without locking, so concurrent first reads may evaluate isOn more than once.
 */
package app.ui

object NoneBoolSwitchD {

    val flagValue = lazy(LazyThreadSafetyMode.NONE) { isOn("enable_live_vs_eliminate_proportion_fine_tune") }

    fun isEnabled(): Boolean = flagValue.value
}
