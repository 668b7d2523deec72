/*
 * Resumes one instance's draft-component task on the IO dispatcher, tracing the whole span
 * including the dispatcher switch.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AigcResumeGenerationContinuation(
    viewModel: AIGCOfflineProcessingViewModel,
    instanceId: String
) {
    TraceSection.begin("AIGCOfflineProcessingViewModel@fe8e.resumeGenerationTask\$1")
    // The trace section stays open until the IO work returns.
    withContext(Dispatchers.IO) {
        viewModel.asyncTaskManager?.resume("AIGCGenerationDraftComponent", listOf(instanceId))
    }
    TraceSection.end("AIGCOfflineProcessingViewModel@fe8e.resumeGenerationTask\$1")
}
