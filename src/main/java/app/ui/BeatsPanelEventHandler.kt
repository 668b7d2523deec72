/*
 * Routes playback and loading states to the AudioBeatsPanelFragment. On play, it seeks the player
 * when it is ready; otherwise it restores a saved scroll or disables playback. On pause, it pauses
 * the player. Loading start and end toggle the panel's loading state and report it when an edit
 * model exists. handleEvent returns true for these four states and false for any other.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment

class BeatsPanelEventHandler(
    val panel: AudioBeatsPanelFragment
) : EventHandler {

    override val priority: Int = Int.MAX_VALUE

    override fun handleEvent(state: PanelStateBase): Boolean {
        when (state) {
            PlaybackPlayState -> {
                if (panel.isPlayerReady) {
                    val session = panel.editorSession
                    // Seeks to panel.seekPosition and passes panel::onSeekComplete as the
                    // completion callback; nothing happens without a session or player.
                    session?.player?.seekAndNotify(
                        panel.seekPosition,
                        true,
                        panel::onSeekComplete
                    )
                } else {
                    if (panel.hasSavedScroll) {
                        val scrollView = panel.beatTrackView().getHorizontalScrollView()
                        scrollView.smoothScrollBy(0, 0)
                        // Records on the panel that a saved scroll restore is pending.
                        panel.pendingScrollRestore = true
                    } else {
                        panel.editorSession?.player?.setPlaybackEnabled(false)
                    }
                }
                return true
            }
            PlaybackPauseState -> {
                panel.editorSession?.player?.pause(false)
                return true
            }
            LoadingStartState -> {
                panel.setLoadingState(true)
                val model: VideoPublishEditModel? = panel.editModel
                if (model != null) {
                    // Reported with true on loading start and false on loading end, and skipped
                    // when there is no edit model.
                    EditorProBeatsReporter.reportBeatsState(model, panel.editorSession, true)
                }
                return true
            }
            LoadingEndState -> {
                panel.setLoadingState(false)
                val model: VideoPublishEditModel? = panel.editModel
                if (model != null) {
                    EditorProBeatsReporter.reportBeatsState(model, panel.editorSession, false)
                }
                return true
            }
            else -> return false
        }
    }
}
