/*
 * Logs the speakers in use, then starts a TTS audio fetch for the text with the stream speaker.
 * The outcome goes to a TtsSessionCallback that also carries the timeout, exception handler,
 * sticker data and result holder. Nothing is fetched when ttsService() returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.sticker.read.SpeakerCenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.jvm.internal.Ref

internal suspend fun TTSPanelUIComponent.ReadTextWithOutUiSuspend(
    realSpeaker: Ref.ObjectRef<String?>,
    streamSpeaker: Ref.ObjectRef<String>,
    baseStickerModel: TextStickerData?,
    text: String,
    uuid: String,
    effect: Effect?,
    kevaSpeakerBean: SpeakerCenter.KevaSpeakerBean,
    timeout: Long,
    exceptionHandler: CoroutineExceptionHandler,
    result: Ref.BooleanRef
) {
    TraceSection.begin("TTSPanelUIComponent@ceaf.readTextWithOutUI\$4\$1\$1")
    // The two LongRefs go to the callback as shared mutable holders, and startTime goes as a fixed
    // value.
    val ttsCallbackTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
    val startTime = System.currentTimeMillis()
    val readCallbackTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
    // This logs at error level even on the normal path; realSpeaker is read here and is not passed
    // to the fetch.
    EditorLog.error(TTSPanelUIComponent.TAG, "readTextWithOutUI speaker:${realSpeaker.element}, streamSpeak:${streamSpeaker.element} baseStickerModel?.id:${baseStickerModel?.idInNewEngine}")
    ttsService()?.let { tts ->
        tts.fetchTTSAudioFile(
            text,
            streamSpeaker.element,
            uuid,
            creativeContext().creativeInfo,
            effect != null && PublishChallengeHelper.isDownloadRequired(effect),
            true,
            TtsSessionCallback(
                this,
                uuid,
                text,
                streamSpeaker,
                kevaSpeakerBean,
                baseStickerModel,
                timeout,
                exceptionHandler,
                ttsCallbackTime,
                startTime,
                readCallbackTime,
                result
            )
        )
    }
    TraceSection.end("TTSPanelUIComponent@ceaf.readTextWithOutUI\$4\$1\$1")
}
