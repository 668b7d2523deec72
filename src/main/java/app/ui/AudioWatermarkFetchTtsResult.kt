/*
 * Fetches TTS creator info for a list of ids inside a trace section and returns whatever the
 * service yields.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.audioservice.service.watermark.AudioWatermarkServiceImpl

suspend fun AudioWatermarkFetchTtsResult(impl: AudioWatermarkServiceImpl, list: List<String>): Any? {
    TraceSection.begin("AudioWatermarkServiceImpl@9fc7.fetchAudioWatermarkInfo\$1\$ttsResult\$1")
    val result = impl.fetchTtsCreatorInfoByIdList(list)
    TraceSection.end("AudioWatermarkServiceImpl@9fc7.fetchAudioWatermarkInfo\$1\$ttsResult\$1")
    return result
}
