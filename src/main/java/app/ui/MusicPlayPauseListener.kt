/*
 * Handles a pause callback. Unless a stop was requested, it pauses the player and sets the state
 * to PAUSE. After a requested stop, it only sets STOP.
 */
package app.ui

import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.viewmodel.MusicPlayViewModel

class MusicPlayPauseListener(
    private val viewModel: MusicPlayViewModel
) : PlayPauseCallback {
    override fun onPlayPaused(previousPosition: Int, currentBufferPercent: Int) {
        if (!viewModel.stopRequested) {
            viewModel.musicPlayer().pause()
            viewModel.setState { copy(playStatus = PlayStatus.PAUSE) }
        } else {
            viewModel.setState { copy(playStatus = PlayStatus.STOP) }
        }
    }
}
