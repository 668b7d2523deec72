/*
 * On a restart callback, clears any pending stop request and sets the state to PLAY; both position
 * arguments are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.viewmodel.MusicPlayViewModel

class PlaybackRestartListener(
    private val viewModel: MusicPlayViewModel
) : PlaybackRestartCallback {
    override fun onPlaybackRestarted(maxPosition: Int, totalPosition: Int) {
        viewModel.stopRequested = false
        viewModel.setState { copy(playStatus = PlayStatus.PLAY) }
    }
}
