/*
 * Handles the first audio arriving for a text-to-speech speaker, as a two-argument suspend lambda
 * whose body never suspends. create copies the captured speakerId and component into a fresh
 * instance, and invoke runs that copy. The body applies the bound sticker audio through the TTS
 * audio controller only when speakerId matches component.currentSpeakerId. On either path it then
 * calls onFirstAudioReceived(speakerId).
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.gamora.editor.audio.tts.base.model.TTSAudioParam
import coroutines.BaseContinuation
import kotlin.Unit
import kotlin.jvm.functions.Function2

@DebugMetadata(
    c = "com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelUIComponent\$processTtsFirstAudioReceived\$1",
    f = "TTSPanelUIComponent.kt",
    l = [],
    m = "invokeSuspend"
)
class ProcessTtsFirstAudioContinuation(
    val speakerId: String,
    val component: TTSPanelUIComponent,
    completion: Continuation<ProcessTtsFirstAudioContinuation>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return ProcessTtsFirstAudioContinuation(
            speakerId,
            component,
            completion as Continuation<ProcessTtsFirstAudioContinuation>?
        ) as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>?) as BaseContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("TTSPanelUIComponent@ceaf.processTtsFirstAudioReceived\$1")
        CoroutineIntrinsics.getCoroutineSuspended()
        // Rethrows a failed resume result before any panel state is touched.
        ResultUtils.throwOnFailure(result)
        // When speakerId differs from the current speaker, applyAudio is skipped, but the
        // first-audio callback still fires with the non-current speakerId.
        if (speakerId != component.currentSpeakerId) {
            component.onFirstAudioReceived(speakerId)
            val unit = Unit
            TraceLogger.end("TTSPanelUIComponent@ceaf.processTtsFirstAudioReceived\$1")
            return unit
        }
        val p = component
        val kk: AudioParamBinding<TTSAudioParam, TextStickerData>? = p.audioParamBinding
        // Without a binding there is nothing to apply, but onFirstAudioReceived below is still
        // called.
        if (kk != null) {
            p.getTtsAudioController().applyAudio(kk)
        }
        component.onFirstAudioReceived(speakerId)
        val unit = Unit
        TraceLogger.end("TTSPanelUIComponent@ceaf.processTtsFirstAudioReceived\$1")
        return unit
    }
}
