/*
 * Caches the first generated audition file path for each cacheId and voiceId pair, and copies play
 * and stop events into the panel component's isAuditionPlaying state.
 */
package app.ui

import com.ss.android.ugc.aweme.services.audio.PlayAuditionCallback
import java.io.File

class AudioAuditionCallback(
        val cacheId: String,
        val voiceId: String,
        val component: EditorProVoiceClonePanelComponent) : PlayAuditionCallback {
    override fun oPrepare() {
    }

    override fun onAudioFileSuccess(i: Int, file: File?) {
        val absolutePath = file!!.absolutePath
        // putIfAbsent keeps the first path stored for a pair, so later results for the same pair
        // are dropped.
        AudioPathCache.filePaths.putIfAbsent(TextSpeakerModel(cacheId, voiceId), absolutePath)
    }

    override fun onPlay() {
        component.setState { copy(isAuditionPlaying = true) }
    }

    override fun onStop() {
        component.setState { copy(isAuditionPlaying = false) }
    }
}
