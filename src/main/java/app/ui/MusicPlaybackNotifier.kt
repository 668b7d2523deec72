/*
 * Forwards music player callbacks to the detail fragment f with the same effects as
 * MusicPlaybackListener. When the flag named muted is false in onPlayStop or onPlayChanged, it
 * pauses the page's IMDPMusicPlayAbility. It also sends video_play, play_time and
 * video_play_finish square reports.
 */
package app.ui

import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPMusicPlayAbility

class MusicPlaybackNotifier(
    val f: MusicDetailAwemeListFragment,
) : MusicPlayerListener {
    override fun onPlayStart() {}
    override fun onPlayStop(reason: String?, muted: Boolean) {
        // The pause runs only when muted is false, and a null ability skips it.
        if (!muted) {
            AbilityRegistry.getAbility(AbilityScopes.forFragment(f, null), IMDPMusicPlayAbility::class.java, null)?.pausePlayback()
        }
    }
    override fun onVideoPlay(status: String?) {
        f.reportSquareVideoEvent(status, "video_play")
    }
    override fun onPlayChanged(muted: Boolean) {
        if (!muted) {
            AbilityRegistry.getAbility(AbilityScopes.forFragment(f, null), IMDPMusicPlayAbility::class.java, null)?.pausePlayback()
        }
    }
    override fun onFailed() {}
    override fun onPause(status: String?) {
        // A pause for the id already stored in defaultMusicId sends no second play_time report.
        if (status != null && status != f.defaultMusicId) {
            f.defaultMusicId = status
            f.reportSquareVideoEvent(status, "play_time")
        }
    }
    override fun onRelease() {}
    override fun onPlayCompleted(status: String?, progress: Int) {
        // Only progress exactly 1 sends video_play_finish.
        if (progress == 1) {
            f.reportSquareVideoEvent(status, "video_play_finish")
        }
    }
}
