/*
 * Fetches TTS audio for a batch of models concurrently by starting one async child per model in
 * the given scope and then awaiting every child in list order. Models with no text, or with
 * neither speaker id, are skipped without calling the service.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.TtsReuseModel
import com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TtsReuseServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class FetchBatchTtsAudioAction(
    private val models: List<TtsReuseModel>,
    private val service: TtsReuseServiceImpl
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        TraceLogger.begin("TtsReuseServiceImpl@25ea.fetchBatchTtsAudio\$1")
        // Every Deferred is collected before any is awaited, so all fetches run in parallel;
        // awaiting inside the first loop would run them one after another.
        val deferredList = ArrayList<Deferred<Unit>>()
        for (model in models) {
            val deferredResult = scope.async {
                TraceLogger.begin("TtsReuseServiceImpl@25ea.fetchBatchTtsAudio\$1\$deferredResult\$1")
                // For example, text "hi" with speakerId null and streamSpeakerId "" is skipped,
                // while a single non-empty speaker id is enough to fetch.
                if (model.textStr.isNullOrEmpty() ||
                    (model.speakerId.isNullOrEmpty() && model.streamSpeakerId.isNullOrEmpty())
                ) {
                    TraceLogger.end("TtsReuseServiceImpl@25ea.fetchBatchTtsAudio\$1\$deferredResult\$1")
                    return@async
                }
                // The check above already rules out null, so this elvis only narrows the type.
                val textStr = model.textStr
                    ?: throw IllegalArgumentException("Required value was null.")
                // Missing ids are passed as empty strings and a missing clone flag as false.
                service.fetchTtsAudioFile(
                    textStr = textStr,
                    speakerId = model.speakerId ?: "",
                    streamSpeakerId = model.streamSpeakerId ?: "",
                    isVoiceClone = model.isVoiceClone ?: false
                )
                TraceLogger.end("TtsReuseServiceImpl@25ea.fetchBatchTtsAudio\$1\$deferredResult\$1")
            }
            deferredList.add(deferredResult)
        }
        // A failure in any child surfaces here through await.
        for (deferred in deferredList) {
            deferred.await()
        }
        TraceLogger.end("TtsReuseServiceImpl@25ea.fetchBatchTtsAudio\$1")
    }
}
