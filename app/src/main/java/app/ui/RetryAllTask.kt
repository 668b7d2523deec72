/*
 * Looks up every task of one creation id and calls retryTask on each task id in turn, inside a
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl

suspend fun CreationAsyncTaskManagerImpl.retryAllTask(creationId: String) {
    TraceLogger.beginSection("CreationAsyncTaskManagerImpl@3207.retryAllTask$1")
    val tasks = getTasksByCreationId(creationId)
    tasks.forEach {
        retryTask(it.taskId)
    }
    TraceLogger.endSection("CreationAsyncTaskManagerImpl@3207.retryAllTask$1")
}
