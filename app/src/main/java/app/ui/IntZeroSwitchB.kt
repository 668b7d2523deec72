/*
 * Lazily reads an integer; isDisabled is true only when that value equals 0.
 */
package app.ui

object IntZeroSwitchB {

    val flagValue = lazy { intValue("android_new_selection_opt") }

    val isDisabled: Boolean
        get() = flagValue.value == 0
}
