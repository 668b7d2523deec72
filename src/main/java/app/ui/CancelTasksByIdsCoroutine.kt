/*
 * Cancels each given task, then cancels every still-active job the manager has registered under
 * the given task ids, logging each one it cancels.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl

suspend fun CancelTasksByIdsCoroutine(
    tasks: List<TaskExecutionContract<TaskInput, AbsTaskOutput>?>,
    taskIdList: List<String>,
    manager: CreationAsyncTaskManagerImpl
) {
    TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.cancelTasksByTaskIds$2")
    for (task in tasks) {
        task?.cancelTask()
        // After each task, cancel and drop the jobs still registered for the given ids
        for (taskId in taskIdList) {
            // Once an id's jobs are cancelled, its map entry is removed. Later passes of the outer
            // loop therefore find nothing left for that id.
            if (manager.taskJobs[taskId] != null) {
                manager.taskJobs[taskId]?.forEach { job ->
                    if (job.isActive) {
                        ToolsLog.log(
                            AIGCLogger.INFO,
                            "CreationAsyncTask",
                            "cancelTasksByTaskIds : $taskId"
                        )
                        job.cancel(null)
                    }
                }
                manager.taskJobs.remove(taskId)
            }
        }
    }
    TraceLogger.end("CreationAsyncTaskManagerImpl@3207.cancelTasksByTaskIds$2")
}
