/*
 * Retries generation for the stored task id under a retry cap: at the cap it reports the limit and
 * emits an idle event, otherwise it relaunches generation on the IO dispatcher and polling as
 * separate jobs.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun AIGCOfflineProcessingViewModel.restartGeneration() {
    TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.restartGeneration\$1")
    val current = pollingRetryCount
    // At 3 or more retrying stops; a count of 2 becomes 3 and retries, so the following call
    // reports the limit.
    if (current >= 3) {
        AigcEventReporter3.reportLimit(uiState.value.offlineModel, AIGCLimitType.EXCEED_LIMIT.type)
        eventChannel.send(IdleComponentState)
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.restartGeneration\$1")
        return
    }
    val _count = current + 1
    pollingRetryCount = _count

    uiState.update { it.copy(startMillis = 0L) }
    val next = uiState.value
    val taskId2 = next.taskId

    // The count is raised even when no task id exists, in which case nothing is launched.
    if (taskId2 != null) {
        generationJob = viewModelScope.launch(Dispatchers.IO) {
            TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.retryGeneration\$2\$1")
            aigcProImageCaseGenerator.startAigcObjectMaxGenerate(taskId2)
            TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.retryGeneration\$2\$1")
        }

        waitJob = viewModelScope.launch {
            TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.retryGeneration\$2\$2")
            // Falls back to 60 seconds of polling when no offline model is in state.
            var s = 60
            val offlineModel = uiState.value.offlineModel
            if (offlineModel != null) {
                s = offlineModel.estimatedWaitingTime
            }
            startPollingIfNeeded(s)
            TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.retryGeneration\$2\$2")
        }
    }
    TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.restartGeneration\$1")
}
