/*
 * Connects music player events to the music detail fragment. A stop that did not complete, or a
 * change to not playing, pauses the page's IMDPMusicPlayAbility, which is looked up in the
 * fragment's ability scope. Play, pause and completion events become square video reports. The
 * remaining callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPMusicPlayAbility

/**
 * Music playback state listener for the detail page.
 */
class MusicPlaybackListener(
    val fragment: MusicDetailAwemeListFragment,
) : MusicPlayerListener {
    override fun onPlayStart() {}

    override fun onPlayStop(reason: String?, isCompleted: Boolean) {
        if (!isCompleted) {
            // If the lookup returns null, the safe call skips the pause.
            AbilityRegistry.getAbility(AbilityScopes.forFragment(fragment, null), IMDPMusicPlayAbility::class.java, null)?.pausePlayback()
        }
    }

    override fun onVideoPlay(type: String?) {
        fragment.reportSquareVideoEvent(type, "video_play")
    }

    override fun onPlayChanged(playing: Boolean) {
        if (!playing) {
            AbilityRegistry.getAbility(AbilityScopes.forFragment(fragment, null), IMDPMusicPlayAbility::class.java, null)?.pausePlayback()
        }
    }

    override fun onFailed() {}

    override fun onPause(type: String?) {
        // defaultMusicId holds the last reported id. Example: pauses for "a", "a", "b" send two
        // play_time reports.
        if (type != null && type != fragment.defaultMusicId) {
            fragment.defaultMusicId = type
            fragment.reportSquareVideoEvent(type, "play_time")
        }
    }

    override fun onRelease() {}

    override fun onPlayCompleted(type: String?, count: Int) {
        // Only a count of exactly 1 reports a finish, so later repeats are not reported.
        if (count == 1) {
            fragment.reportSquareVideoEvent(type, "video_play_finish")
        }
    }
}
