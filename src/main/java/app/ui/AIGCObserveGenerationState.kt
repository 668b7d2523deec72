/*
 * Collects task updates for one session and converts each to a draft task. It passes each task,
 * with the session id, to the view model.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel

import kotlinx.coroutines.flow.mapNotNull

class AIGCObserveGenerationState(
    private val viewModel: AIGCOfflineProcessingViewModel,
    private val sessionId: String
) {
  suspend operator fun invoke() {
    TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.observeGenerationState\$1")
    val manager = viewModel.asyncTaskManager
    // The chain yields null when there is no manager or no task flow, and then nothing is
    // collected. mapNotNull drops updates that convert to null.
    val flow =
        manager?.observeTask(sessionId)?.mapNotNull { it.toDraftTask() }?.observeIO()
    if (flow != null) {
      flow.collect { task ->
        viewModel.onGenerationState(task, sessionId)
      }
    }
    // Reached only after collection finishes.
    TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.observeGenerationState\$1")
  }
}
