/*
 * Runs the cleanup after a text-to-speech request fails, as a two-argument suspend lambda whose
 * body never suspends. create copies the captured presenter, bean and text into a fresh instance,
 * and invoke runs that copy's invokeSuspend. The body first rolls back or clears the sticker audio
 * on presenter.audioParamBinding. It then dismisses the loading dialog once the task has finished,
 * marks both the current task state and the cached task as FAIL, and finally calls onTtsFailed.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.gamora.editor.audio.tts.base.model.TTSAudioParam
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import coroutines.BaseContinuation
import kotlin.Unit
import kotlin.jvm.functions.Function2

@DebugMetadata(
    c = "com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelUIComponent\$processTtsFailResult\$1",
    f = "TTSPanelUIComponent.kt",
    l = [],
    m = "invokeSuspend"
)
class ProcessTtsFailContinuation(
    val presenter: TTSPanelUIComponent,
    val bean: ReadTextEffectBean,
    val text: String,
    completion: Continuation<ProcessTtsFailContinuation>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return ProcessTtsFailContinuation(
            presenter,
            bean,
            text,
            completion as Continuation<ProcessTtsFailContinuation>?
        ) as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>?) as BaseContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("TTSPanelUIComponent@ceaf.processTtsFailResult\$1")
        CoroutineIntrinsics.getCoroutineSuspended()
        // Rethrows when the resumed result holds a failure, so nothing below runs for a failed
        // resume.
        ResultUtils.throwOnFailure(result)
        val p = presenter
        val kk: AudioParamBinding<TTSAudioParam, TextStickerData>? = p.audioParamBinding
        if (kk != null) {
            val s = text
            // When the bound sticker still carries the failed text, its previous audio is
            // restored; otherwise its audio is reset with an empty string. For example, audioText
            // "hi" against a failed text "hello" takes resetStickerAudio.
            if (kk.`data`.audioText == s) {
                p.getTtsAudioController().revertAudio(kk)
            } else {
                p.resetStickerAudio(kk.`data`, "")
            }
        }
        val a1 = presenter.taskState
        // The == true comparison also rejects a null isFinished, so the dialog stays up unless the
        // task is known to be finished.
        if (a1 != null && a1.isFinished == true) {
            TtsProgressController.dismissProgress(presenter.getLoadingDialog())
        }
        val p1 = presenter
        val a2 = p1.taskState
        if (a2 != null) {
            a2.status = TtsTaskStatus.FAIL
        }
        // The cached task is looked up by the bean's speakreID and the failed text; when no task
        // matches, nothing is marked.
        val a3 = p1.getTaskCache().findTask(bean.mSpeaker.speakreID, text)
        if (a3 != null) {
            a3.status = TtsTaskStatus.FAIL
        }
        presenter.onTtsFailed(bean.mSpeaker.speakreID, text)
        val unit = Unit
        TraceLogger.end("TTSPanelUIComponent@ceaf.processTtsFailResult\$1")
        return unit
    }
}
