/*
 * Starts a TTS audio fetch for the given text with the bean's stream speaker ID and hands the
 * outcome to a StreamTtsCallback, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import kotlin.jvm.internal.Ref

internal suspend fun TTSPanelUIComponent.FetchTtsAudioSuspend(
    readTextEffect: String,
    readTextEffectBean: ReadTextEffectBean,
    uuid: String,
    speakerId: Int,
    result: Ref.BooleanRef
) {
    TraceSection.begin("TTSPanelUIComponent@ceaf.downloadAudio\$2\$1")
    // The two LongRefs are mutable holders shared with the callback, while startTime is passed as
    // a fixed value; all three start at entry time.
    val ttsCallbackTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
    val startTime = System.currentTimeMillis()
    val readCallbackTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
    // If ttsService() returns null, no fetch starts and no callback is built, so result keeps the
    // caller's value.
    ttsService()?.let { tts ->
        tts.fetchTTSAudioFile(
            readTextEffect,
            readTextEffectBean.mSpeaker.streamTTSSpkID,
            uuid,
            creativeContext().creativeInfo,
            PublishChallengeHelper.isDownloadRequired(readTextEffectBean.effect),
            true,
            StreamTtsCallback(
                this,
                uuid,
                speakerId,
                readTextEffectBean,
                startTime,
                readTextEffect,
                ttsCallbackTime = ttsCallbackTime,
                readCallbackTime = readCallbackTime,
                result = result
            )
        )
    }
    TraceSection.end("TTSPanelUIComponent@ceaf.downloadAudio\$2\$1")
}
