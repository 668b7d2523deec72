/*
 * Caches one boolean without locking, so concurrent first reads may evaluate isOn more than once.
 */
package app.ui

object NoneBoolSwitchA {
    val lazyEnabled = lazy(LazyThreadSafetyMode.NONE) { isOn("enable_choose_music") }
    val isEnabled: Boolean
        get() = lazyEnabled.value
}
