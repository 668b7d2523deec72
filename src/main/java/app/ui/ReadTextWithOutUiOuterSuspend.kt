/*
 * Moves the text-to-speech read without UI onto the IO dispatcher, passing every argument
 * unchanged to ReadTextWithOutUiSuspend, and brackets the call with a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.sticker.read.SpeakerCenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * realSpeaker, streamSpeaker and result are Ref holders, so any writes made to them further down
 * are seen by the caller after this returns.
 */
internal suspend fun TTSPanelUIComponent.ReadTextWithOutUiOuterSuspend(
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
    TraceSection.begin("TTSPanelUIComponent@ceaf.readTextWithOutUI\$4\$1")
    // The end marker is recorded only after withContext returns, so the trace covers the switch to
    // IO and back.
    withContext(AppDispatchers.ioDispatcher) {
        ReadTextWithOutUiSuspend(
            realSpeaker,
            streamSpeaker,
            baseStickerModel,
            text,
            uuid,
            effect,
            kevaSpeakerBean,
            timeout,
            exceptionHandler,
            result
        )
    }
    TraceSection.end("TTSPanelUIComponent@ceaf.readTextWithOutUI\$4\$1")
}
