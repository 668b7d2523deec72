/*
 * Stops an offline AIGC task: it reads the task id from the view model's UI state, looks the task
 * up in the async task manager, and either hands it to the global pending queue and flushes it, or
 * only logs when the task is in async mode. Each early exit closes the trace first, so every begin
 * has a matching end.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel

internal suspend fun aigcStopManagerContinuation(model: AIGCOfflineProcessingViewModel) {
    TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.stopManager\$1")
    // The cast throws if the current UI state is not an AIGCOfflineState; a null task id ends the
    // call quietly.
    val taskId = (model.uiStateFlow.value as AIGCOfflineState).taskId ?: run {
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.stopManager\$1")
        return
    }
    val manager = model.asyncTaskManager ?: run {
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.stopManager\$1")
        return
    }
    val info = manager.queryTask(taskId)
    if (info == null) {
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.stopManager\$1")
        return
    }
    // Only non-async tasks are queued; the id is added before flushPending so this flush includes
    // it.
    if (!isAsyncMode(info.asyncStatus)) {
        GlobalAsyncTaskHandler.pendingTaskIds.add(info.taskId)
        GlobalAsyncTaskHandler.flushPending()
    } else {
        manager.log("AIGCGenerationDraftComponent", ArrayConstantsHolder.getArr(104))
    }
    TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.stopManager\$1")
}
