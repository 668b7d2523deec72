/*
 * Translates player state changes into AudioPlaybackManager calls: preparing and playing start
 * audio, a pause forwards its reason, and stop, completion and error end playback.
 */
package app.ui

import androidx.lifecycle.Observer
import unnamed.AudioPlayer.PlayerState

object AudioStateObserver : Observer<PlayerState> {
    override fun onChanged(state: PlayerState?) {
        when (state) {
            is PlayerState.Preparing -> {
                AudioPlaybackManager.startAudio(appContext, state.isContinue)
            }
            is PlayerState.Playing -> {
                // Playing always passes isContinue as false.
                AudioPlaybackManager.startAudio(appContext, false)
            }
            is PlayerState.Paused -> {
                AudioPlaybackManager.onAudioPaused(state.reason)
            }
            is PlayerState.Stop -> {
                AudioPlaybackManager.stopAudio(state.reason)
            }
            is  PlayerState.Completion-> {
                // A null reason makes stopAudio stop rather than release the controller.
                AudioPlaybackManager.stopAudio(null)
            }
            is PlayerState.Error-> {
                AudioPlaybackManager.stopAudio(null)
            }
        }
    }
}
