/*
 * Resumes one instance's draft-component task on the caller's context, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel

internal suspend fun AigcResumeDraftContinuation(
    viewModel: AIGCOfflineProcessingViewModel,
    instanceId: String
) {
    TraceSection.begin("AIGCOfflineProcessingViewModel@fe8e.resumeGenerationTask\$1\$1")
    // A null asyncTaskManager skips the resume, but the section still ends.
    viewModel.asyncTaskManager?.resume("AIGCGenerationDraftComponent", listOf(instanceId))
    TraceSection.end("AIGCOfflineProcessingViewModel@fe8e.resumeGenerationTask\$1\$1")
}
