/*
 * Decides whether background music should loop. The repeat mode is read from MusicRepeatSettings
 * once, on first use, and then cached. A forced-loop flag overrides it in isLoopEnabled,
 * isLoopMode and shouldLoopMusic. Only mode 2 counts as loop mode.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel

internal object MusicLoopHelper {
    val musicRepeatMode: Lazy<Int> = lazy { MusicRepeatSettings.getRepeatMode() };

    fun isLoopEnabled(): Boolean {
        if (MusicAutoLoopFlags.isLoopForced()) return true
        return getRepeatMode() > 0
    }

    // 0: off, 1: single loop, 2: list loop
    val isSingleLoopMode: Boolean
        get() {
            return getRepeatMode() > 0 && getRepeatMode() == 1
        }

    fun getRepeatMode(): Int {
        return musicRepeatMode.value
    }

    fun getRawRepeatMode(): Int {
        // Reads FlagHolder55 on every call without caching; a non-Int value throws
        // ClassCastException.
        return (FlagHolder55.valueFlag.value as Int)
    }

    fun shouldLoopMusic(musicModel: MusicBuzModel): Boolean {
        // With auto-repeat on or forced, a closed music panel follows isLoopMode; otherwise a
        // closed panel means no loop. An open panel loops only in loop mode with the model's
        // shouldMusicLoop set.
        if (MusicAutoLoopFlags.isLoopForced() ||
            SettingsManager2.getPrimaryProvider()
                .getBoolean(31744, "studio_music_auto_repeat_enabled", true, false)
        ) {
            if (!MusicFollowupState.isMusicPanelOpen) {
                return this@MusicLoopHelper.isLoopMode()
            } else if (this@MusicLoopHelper.isLoopMode() && musicModel.shouldMusicLoop) {
                return true
            }
        } else if (!MusicFollowupState.isMusicPanelOpen) {
            return false
        } else if (this@MusicLoopHelper.isLoopMode() && musicModel.shouldMusicLoop) {
            return true
        }
        return false
    }

    fun isLoopMode(): Boolean {
        val musicLoopForce = MusicAutoLoopFlags.isLoopForced()
        if (musicLoopForce) {
            return true
        } else {
            return getRepeatMode() == 2
        }
    }
}
