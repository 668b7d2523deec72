/*
 * Suspends until the navigation event is emitted into the view model's action flow. Begin and end
 * trace markers wrap the emit.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel

class AIGCEmitEvent(
    private val viewModel: AIGCOfflineProcessingViewModel,
    private val event: BaseEditNavigationEvent
) {
  suspend operator fun invoke() {
    TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.emitEvent\$1")
    viewModel.actionFlow.emit(event)
    TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.emitEvent\$1")
  }
}
