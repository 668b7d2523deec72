/*
 * Holds the current Aweme, its player lifecycle and a playing flag; updatePlayback pauses or stops
 * the previous player when the Aweme changes, then stores the new values.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.lang.ref.WeakReference

class AwemePlaybackState {
    var currentAweme: Aweme? = null
    var playerLifecycle: PlayerLifecycle? = null
    var playing: Boolean = false

    fun updatePlayback(aweme: Aweme?, ei: PlayerConfig?, z: Boolean, lw: PauseAction2) {
        // When the same Aweme is passed again, the old player keeps running and only the fields
        // are overwritten.
        if (currentAweme != aweme) {
            when (lw) {
                PauseAction2.PAUSE_OTHER -> {
                    playerLifecycle?.pause()
                }
                PauseAction2.STOP_OTHER -> {
                    playerLifecycle?.stop()
                }
                else -> {}
            }
        }

        aweme?.let { WeakReference(it) }
        currentAweme = aweme
        playerLifecycle = ei
        playing = z
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
