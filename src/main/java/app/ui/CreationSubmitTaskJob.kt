/*
 * Runs a creation task inside a trace section, reusing the cached task when one is given and
 * otherwise registering the new task first.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl

/**
 * 提交任务
 */
private suspend fun CreationAsyncTaskManagerImpl.submitCreationTask(
    cachedTask: TaskExecutionContract<TaskInput, AbsTaskOutput>?,
    task: TaskExecutionContract<TaskInput, AbsTaskOutput>,
    input: TaskInput,
) {
    TraceSection.begin("CreationAsyncTaskManagerImpl@3207.submitTask\$job\$1")
    if (cachedTask == null) {
        AigcLogger.log("submitTask, putTaskToMap")
        val taskInfo = task.getParentInfo()
        // The task is stored under its parent taskId before it runs, so lookups by that id find
        // it; a duplicate id replaces the earlier entry.
        taskMap[taskInfo.taskId] = task
        task.runTask(input)
    } else {
        AigcLogger.log("submitTask, cache hit")
        cachedTask.runTask(input)
    }
    TraceSection.end("CreationAsyncTaskManagerImpl@3207.submitTask\$job\$1")
}
