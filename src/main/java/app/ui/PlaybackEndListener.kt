/*
 * When playback ends, clears the stop request and resets the state to STOP with progress 0, ready
 * for a fresh start.
 */
package app.ui

import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.viewmodel.MusicPlayViewModel

class PlaybackEndListener(
    private val viewModel: MusicPlayViewModel
) : MusicPlayerCallback {
    override fun onPlaybackEnded() {
        viewModel.stopRequested = false
        viewModel.setState { copy(playStatus = PlayStatus.STOP, progress = 0L) }
    }
}
