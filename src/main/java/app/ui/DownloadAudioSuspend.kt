/*
 * Wraps the stream TTS audio fetch in a trace section and runs it on the IO dispatcher.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

internal suspend fun TTSPanelUIComponent.DownloadAudioSuspend(
    readTextEffect: String,
    readTextEffectBean: ReadTextEffectBean,
    uuid: String,
    speakerId: Int,
    result: Ref.BooleanRef
) {
    TraceSection.begin("TTSPanelUIComponent@ceaf.downloadAudio\$2")
    // withContext suspends until FetchTtsAudioSuspend returns, so the end marker below is recorded
    // only after that IO work.
    withContext(AppDispatchers.ioDispatcher) {
        FetchTtsAudioSuspend(readTextEffect, readTextEffectBean, uuid, speakerId, result)
    }
    TraceSection.end("TTSPanelUIComponent@ceaf.downloadAudio\$2")
}
