/*
 * Holds two lazily read booleans, but isEnabled reads only the second, so the first stays
 * unevaluated.
 */
package app.ui

object DualLazyBoolSwitchA {

    val flagValue = lazy { isOn("android_save_video_in_background_opt") }
    val secondaryValue = lazy { isOn("android_save_video_in_background") }

    fun isEnabled(): Boolean = secondaryValue.value
}
