/*
 * Starts a TTS audition by marking the service as playing and asking its TTS service to fetch
 * audio for the text into a new path.
 */
package app.ui

import com.ss.android.ugc.aweme.services.audio.PlayAuditionCallback
import com.ss.android.ugc.gamora.editor.audioservice.service.vopinstantclone.VopInstantCloneCameraServiceImpl

import java.util.concurrent.atomic.AtomicBoolean

suspend fun playAuditionCoroutine2(
    impl: VopInstantCloneCameraServiceImpl,
    text: String,
    voiceId: String,
    speakerId: String,
    callback: PlayAuditionCallback,
    playingFlag: ValueBox<AtomicBoolean>
) {
    TraceLogger.begin("VopInstantCloneCameraServiceImpl@c927.playAudition$1")
    impl.isPlaying = true
    val itTSService = impl.getTtsService()
    // When getTtsService returns null, no fetch starts and the caller's callback is never handed
    // on.
    if (itTSService != null) {
        val path = AudioPathProvider.generate()
        // This local shadows the callback parameter; the parameter and the shared playing flag
        // travel inside the wrapper.
        val callback = InstantCloneTtsCallback(impl, callback, playingFlag = playingFlag)
        itTSService.fetchTTSAudioFile(voiceId, speakerId, text, path, false, true, callback)
    }
    TraceLogger.end("VopInstantCloneCameraServiceImpl@c927.playAudition$1")
}
