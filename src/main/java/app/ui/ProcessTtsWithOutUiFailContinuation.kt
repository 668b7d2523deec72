/*
 * Handles a failed text-to-speech request that ran without the panel UI. It records the server
 * error code, message, source and task id in presenter.errorReport and sends the report, then
 * stores the message as the audio error and dismisses the loading dialog. Next it rolls back or
 * resets the bound sticker audio, marks the current and cached tasks as FAIL, notifies onTtsFailed
 * and clears the running flag. The body never suspends; create copies the six captured values into
 * a new instance, and invoke runs it.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.gamora.editor.audio.tts.base.model.TTSAudioParam
import coroutines.BaseContinuation
import kotlin.Unit
import kotlin.jvm.functions.Function2

@DebugMetadata(
    c = "com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelUIComponent\$processTtsWithOutUIFailResult\$1",
    f = "TTSPanelUIComponent.kt",
    l = [],
    m = "invokeSuspend"
)
class ProcessTtsWithOutUiFailContinuation(
    val presenter: TTSPanelUIComponent,
    val code: Int,
    val errorMessage: String?,
    val taskIdArg: String?,
    val speakerId: String,
    val text: String?,
    completion: Continuation<ProcessTtsWithOutUiFailContinuation>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return ProcessTtsWithOutUiFailContinuation(
            presenter,
            code,
            errorMessage,
            taskIdArg,
            speakerId,
            text,
            completion as Continuation<ProcessTtsWithOutUiFailContinuation>?
        ) as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>?) as BaseContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("TTSPanelUIComponent@ceaf.processTtsWithOutUIFailResult\$1")
        CoroutineIntrinsics.getCoroutineSuspended()
        ResultUtils.throwOnFailure(result)
        // Every report field is filled before report() is called, so the sent event carries the
        // code, message, source and task id together.
        presenter.errorReport.errorCode = code
        val report = presenter.errorReport
        val s = errorMessage
        // A null message is reported as "unknown error", but setAudioError below receives the raw
        // message, which may be null.
        report.setErrorMessage(s ?: "unknown error")
        presenter.errorReport.errorSource = ErrorSource.SAMI_SERVER.value
        val report1 = presenter.errorReport
        // A null task id falls back to the same "unknown error" placeholder under the task_id key.
        val s2 = taskIdArg ?: "unknown error"
        report1.eventData["task_id"] = s2
        presenter.errorReport.report()
        presenter.setAudioError(errorMessage)
        TtsProgressController.dismissProgress(presenter.getLoadingDialog())
        val p = presenter
        val kk: AudioParamBinding<TTSAudioParam, TextStickerData>? = p.audioParamBinding
        if (kk != null) {
            val s3 = text
            // text may be null here; the old audio is reverted only when it equals the bound
            // sticker's audioText, and otherwise the sticker audio is reset with an empty string.
            if (kk.`data`.audioText == s3) {
                p.getTtsAudioController().revertAudio(kk)
            } else {
                p.resetStickerAudio(kk.`data`, "")
            }
        }
        val p1 = presenter
        val a1 = p1.taskState
        if (a1 != null) {
            a1.status = TtsTaskStatus.FAIL
        }
        // The cached task is looked up by speakerId and the possibly null text; when no task
        // matches, nothing is marked.
        val a2 = p1.getTaskCache().findTask(speakerId, text)
        if (a2 != null) {
            a2.status = TtsTaskStatus.FAIL
        }
        presenter.onTtsFailed(speakerId, text)
        // The running flag is cleared only after the tasks are marked FAIL and onTtsFailed has
        // run.
        presenter.setTtsRunning(false)
        val unit = Unit
        TraceLogger.end("TTSPanelUIComponent@ceaf.processTtsWithOutUIFailResult\$1")
        return unit
    }
}
