/*
 * Loudness detection is started asynchronously when audio is extracted, and the file path and
 * deferred result are stored. When a detection result later arrives, the handler waits for that
 * job up to a configured timeout. If the job yields an entry for the stored path, it is attached
 * as a one-item loudness list. Nothing happens unless onExtractAudio has run first.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.audio.LoudnessDetectResult
import com.ss.android.ugc.aweme.services.audio.IVoiceHandler
import com.ss.android.ugc.aweme.services.audio.VoiceDetectionResult
import java.util.Collections

class LoudnessVoiceHandler : IVoiceHandler {

    var loudnessJob: Deferred3<Map<String, LoudnessDetectResult>?>? = null
    var audioPath : String = ""

    override suspend fun onUpdateResult(result: VoiceDetectionResult) {
        val startTime = System.currentTimeMillis()
        // With no job, the result is left untouched and no wait time is recorded.
        val job = loudnessJob ?: return
        val loudnessDeferred = withTimeoutOrNull(VoiceDetectorSwitch.timeout.value.toLong()) {
            TraceSection.begin("AudioLoudnessHandler@cf39.onUpdateResult\$result\$1")
            val loudnessMap = job.await()
            TraceSection.end("AudioLoudnessHandler@cf39.onUpdateResult\$result\$1")
            loudnessMap
        }
        // Null covers both a timeout and a job that produced a null map. In either case the
        // elapsed wait is still recorded.
        if (loudnessDeferred == null) {
            result.waitHandlerDuration["wait_detect_loudness"] = System.currentTimeMillis() - startTime
            return
        }
        // If the map has no entry for the path, the handler returns without recording any wait
        // time.
        val loudness = loudnessDeferred[audioPath] ?: return
        result.loudnessList = Collections.singletonList(loudness)
        result.waitHandlerDuration["wait_detect_loudness"] = System.currentTimeMillis() - startTime
    }

    override fun onExtractAudio(
        audioFilePath: String,
        sampleRate: Int,
        channelNum: Int
    ) {
        // The path is stored alongside the job so that onUpdateResult can look up this file's
        // entry. A later call replaces both the path and the job.
        audioPath = audioFilePath
        loudnessJob = CoroutineLauncher4.createScope(ScopeContext).async {
            // 提取音量信息
            AudioLoudness.getInstance().detectLoudness(sampleRate, channelNum, audioFilePath)
        }
    }

}
