/*
 * Lazily reads an integer; only exactly 1 enables it, so 2 reads as off.
 */
package app.ui

object IntOneSwitchB {

    val flagValue = lazy { intValue("publish_bitmap_enabled", 0) }

    val isEnabled: Boolean
        get() = flagValue.value == 1
}
