/*
 * Runs a coroutine that collects the voice assem's transcript state flow, handing each emission to
 * a collector built from the assem, target id, transcribe model and completion callback.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content.VoiceAssem
import com.ss.android.ugc.aweme.transcript.IMVoiceTranscribeModel

class ObserveTranscriptTask(
    private val assem: VoiceAssem,
    private val onComplete: () -> Unit,
    private val targetId: String,
    private val model: IMVoiceTranscribeModel
) {
    suspend fun run() = wrap("VoiceAssem@7e6f.observeTranscript\$1") {
        // Collect suspends until the flow completes, so the closing trace mark waits for it.
        assem.transcriptRepository.stateFlow().collect(TranscriptStateCollector(assem, onComplete, targetId, model))
    }

    private inline fun wrap(name: String, block: () -> Unit) {
        TraceLogger.begin(name)
        block()
        TraceLogger.end(name)
    }
}
