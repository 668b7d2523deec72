/*
 * Lazily reads an integer; only exactly 2 enables it, so 1 reads as off.
 */
package app.ui

object IntTwoSwitchA {

    val flagValue = lazy { intValue("bucket_test_live_prepare_first_opt") }

    val isEnabled: Boolean
        get() = flagValue.value == 2
}
