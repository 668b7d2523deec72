/*
 * Runs audio metrics detection on each video segment of the edit model, inside a trace section
 * ended before each return. A non-empty task id is required first, then each segment's chosen path
 * is detected and reported with type 1, with its own start time taken just before detection. The
 * loop stops early once detection returns an empty result.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class OriginAudioMetricsChecker(
    private val model: VideoPublishEditModel
) {
    suspend fun checkAndDetectOriginVideoAudioMetrics() {
        TraceSection.begin("AudioMetricsHelper@eff5.checkAndDetectOriginVideoAudioMetrics$1")
        val taskId = TaskExecutor2.fetchResource("", "audio_metrics")
        if (taskId.length == 0) {
            TraceSection.end("AudioMetricsHelper@eff5.checkAndDetectOriginVideoAudioMetrics$1")
            return
        }
        for (videoSegment in model.getPreviewInfo().getVideoList()) {
            // Real original sound picks the segment's audio path; otherwise fast import or
            // cut-same types pick the video path, and any other case skips the segment.
            val path = if (model.realHasOriginalSound()) videoSegment.getAudioPath() else if (model.isFastImport() || model.isCutSameVideoType()) videoSegment.getVideoPath() else continue
            // A null path skips only this segment and does not stop the loop.
            if (path != null) {
                val currentTimeMillis = System.currentTimeMillis()
                val detectParams = AudioMetricsChecker.getDetectParams()
                val result = AudioMetricsDetector.detect(path, taskId, detectParams)
                // An empty result ends the detection for the remaining segments
                if (result.length == 0) {
                    break
                }
                AudioMetricsReporter.report(1, currentTimeMillis, model, result)
            }
        }
        TraceSection.end("AudioMetricsHelper@eff5.checkAndDetectOriginVideoAudioMetrics$1")
    }
}
