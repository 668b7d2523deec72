/*
 * Resumes polling with the remaining seconds held in UI state, falling back to 60 when none are
 * stored.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel

suspend fun AIGCOfflineProcessingViewModel.resumeGenerationTask() {
    TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.resumeGenerationTask\$2")
    val total = uiState.value.remainingSeconds ?: 60
    startPollingIfNeeded(total)
    TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.resumeGenerationTask\$2")
}
