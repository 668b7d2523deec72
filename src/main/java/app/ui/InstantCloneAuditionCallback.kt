/*
 * Forwards audition playback events to the clone finish fragment. Play, prepare and stop each post
 * the matching fragment callback to the main thread, and audio-file success is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.services.audio.PlayAuditionCallback
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneFinishFragment
import java.io.File

class InstantCloneAuditionCallback(
    private val cloneFragment: InstantCloneFinishFragment,
    private val elapsedTime: AuditionTimer
) : PlayAuditionCallback {

    override fun onPlay() {
        // Hands over the timer given at construction, so the fragment reads elapsed time from the
        // same instance on every play.
        MainThreadRunner.post { cloneFragment.playCallback.invoke(elapsedTime) }
    }

    override fun oPrepare() {
        MainThreadRunner.post { cloneFragment.prepareCallback.invoke() }
    }

    override fun onStop() {
        MainThreadRunner.post { cloneFragment.stopCallback.invoke() }
    }

    override fun onAudioFileSuccess(award: Int, audioFile: File) {
        // no-op
    }
}
