/*
 * Runs one audio metrics detection on the dubbing recording held by the edit model, inside a trace
 * section that is ended before each return. It needs a non-empty task id first, takes the
 * recorder's audio URL as input, notes the start time, and reports the detection result with type
 * 2.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class DubAudioMetricsChecker(
    private val model: VideoPublishEditModel
) {
    suspend fun checkAndDetectDUBAudioMetrics() {
        TraceSection.begin("AudioMetricsHelper@eff5.checkAndDetectDUBAudioMetrics$1")
        val taskId = TaskExecutor2.fetchResource("", "audio_metrics")
        if (taskId.length == 0) {
            TraceSection.end("AudioMetricsHelper@eff5.checkAndDetectDUBAudioMetrics$1")
            return
        }
        var path: String? = null
        val veAudioRecorderParam = model.getVeAudioRecorderParam()
        if (veAudioRecorderParam != null) {
            path = veAudioRecorderParam.getAudioUrl()
            // An empty URL aborts, but a missing recorder or a null URL still runs detection with
            // a null path.
            if (path != null && path.length == 0) {
                TraceSection.end("AudioMetricsHelper@eff5.checkAndDetectDUBAudioMetrics$1")
                return
            }
        }
        val currentTimeMillis = System.currentTimeMillis()
        val detectParams = AudioMetricsChecker.getDetectParams()
        val result = AudioMetricsDetector.detect(path, taskId, detectParams)
        AudioMetricsReporter.report(2, currentTimeMillis, model, result)
        TraceSection.end("AudioMetricsHelper@eff5.checkAndDetectDUBAudioMetrics$1")
    }
}
