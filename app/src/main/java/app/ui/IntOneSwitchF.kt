/*
 * Lazily reads an integer; only exactly 1 enables it, so 2 reads as off.
 */
package app.ui

object IntOneSwitchF {

    val flagValue = lazy { intValue("enable_report_storage_sticker_break_down_effect_id") }

    val isEnabled: Boolean
        get() = flagValue.value == 1
}
