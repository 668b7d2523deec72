/*
 * Collects the task ids belonging to one creation id and passes them in a single call to
 * cancelAndRemoveTasks, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl

suspend fun CreationAsyncTaskManagerImpl.cancelTaskByCreationId(creationId: String) {
    TraceLogger.beginSection("CreationAsyncTaskManagerImpl@3207.cancelTaskByCreationId$1")
    val tasks = getTasksByCreationId(creationId)
    // The list is pre-sized to the task count when the result is a Collection, otherwise it starts
    // at capacity 10.
    val taskIdList = ArrayList<String>(if (tasks is Collection<*>) tasks.size else 10)
    tasks.forEach {
        taskIdList.add(it.taskId)
    }
    Logger.d(LogChannel.DEFAULT, "CreationAsyncTask", "cancelTaskByCreationId : $creationId")
    cancelAndRemoveTasks(taskIdList)
    TraceLogger.endSection("CreationAsyncTaskManagerImpl@3207.cancelTaskByCreationId$1")
}
