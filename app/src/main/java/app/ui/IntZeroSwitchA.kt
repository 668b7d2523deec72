/*
 * Lazily reads an integer; isDisabled is true only when that value equals 0.
 */
package app.ui

object IntZeroSwitchA {

    val flagValue = lazy { intValue("android_publish_trigger_kmp_upload", 1) }

    val isDisabled: Boolean
        get() = flagValue.value == 0
}
