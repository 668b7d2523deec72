/*
 * Lazily reads an integer; only exactly 1 enables it, so 2 reads as off.
 */
package app.ui

object IntOneSwitchE {

    val flagValue = lazy { intValue("publish_bitmap_enabled_1") }

    val isEnabled: Boolean
        get() = flagValue.value == 1
}
