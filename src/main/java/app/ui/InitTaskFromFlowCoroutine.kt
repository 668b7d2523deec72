/*
 * Syncs the task manager with the photo model's task id. With an available id, it syncs that
 * single id and appends it to the global results; otherwise it syncs an empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager

class InitTaskFromFlowCoroutine(
    private val handler: AiLiveTaskHandler,
    private val manager: ICreationAsyncTaskManager
) {

    suspend fun run() {
        TraceLogger.begin("AILiveTaskHandler@e060.initTaskFromFlow\$1")

        // The task id is read only when the model reports it as available.
        val currentTaskId = if (handler.getEditModel().getAILivePhotoModel().isTaskIdAvailable()) {
            handler.getEditModel().getAILivePhotoModel().getTaskId()
        } else {
            null
        }

        if (currentTaskId == null) {
            manager.syncTasks("AILiveTaskHandler", emptyList<String>())
        } else {
            manager.syncTasks("AILiveTaskHandler", listOf(currentTaskId))
            GlobalAsyncTaskHandler.appendResults("AILiveTaskHandler", listOf(currentTaskId))
        }

        TraceLogger.end("AILiveTaskHandler@e060.initTaskFromFlow\$1")
    }
}
