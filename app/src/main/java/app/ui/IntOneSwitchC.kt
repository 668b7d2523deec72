/*
 * Lazily reads an integer; only exactly 1 enables it, so 2 reads as off.
 */
package app.ui

object IntOneSwitchC {

    val flagValue = lazy { intValue("create_video_fragment_drop_frame", 0) }

    val isEnabled: Boolean
        get() = flagValue.value == 1
}
