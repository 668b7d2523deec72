/*
 * Lazily reads an integer; only exactly 1 enables it, so 2 reads as off.
 */
package app.ui

object IntOneSwitchH {

    val flagValue = lazy { intValue("choose_music_log_audio_effect", 0) }

    val isEnabled: Boolean
        get() = flagValue.value == 1
}
