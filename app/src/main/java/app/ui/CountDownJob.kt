/*
 * Writes rising whole-second progress into the view model's UI state, pausing between steps, until
 * a millisecond bound is passed or the given scope is cancelled.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

suspend fun countDownJob(
    coroutineScope: CoroutineScope,
    startDelay: Int,
    maxDelayMs: Int,
    viewModel: AIGCOfflineProcessingViewModel,
    delayIncrementMs: Int,
    delayStepMs: Int
) {
    TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.countDownJob\$1")
    var currentDelay = startDelay
    while (currentDelay <= maxDelayMs && coroutineScope.isActive) {
        // Integer division floors: with start 0, increment 1000 and max 5000, progressSeconds
        // takes 0 through 5 over six passes.
        viewModel.uiState.update { it.copy(progressSeconds = currentDelay / 1000) }
        currentDelay += delayIncrementMs
        delay(delayStepMs.toLong())
    }
    TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.countDownJob\$1")
}
