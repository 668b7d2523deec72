/*
 * Collects the task ids of one creation id and hands them to stopAndRemoveTasks in a single call,
 * logging the creation id first.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl

suspend fun CreationAsyncTaskManagerImpl.stopTaskByCreationId(creationId: String) {
    TraceLogger.beginSection("CreationAsyncTaskManagerImpl@3207.stopTaskByCreationId$1")
    Logger.d(LogChannel.DEFAULT, "CreationAsyncTask", "stopTaskByCreationId: $creationId")
    val tasks = getTasksByCreationId(creationId)
    // The capacity is the task count for a Collection, otherwise 10.
    val taskIdList = ArrayList<String>(if (tasks is Collection<*>) tasks.size else 10)
    tasks.forEach {
        taskIdList.add(it.taskId)
    }
    stopAndRemoveTasks(taskIdList)
    TraceLogger.endSection("CreationAsyncTaskManagerImpl@3207.stopTaskByCreationId$1")
}
