/*
 * Caches one boolean without locking, so concurrent first reads may evaluate isOn more than once.
 */
package app.ui

object NoneBoolSwitchB {
    val lazyEnabled = lazy(LazyThreadSafetyMode.NONE) { isOn("enable_same_recommend_video_cover") }
    val isEnabled: Boolean
        get() = lazyEnabled.value
}
