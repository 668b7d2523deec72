/*
 * Retries one task by id, looking in the in-memory taskMap before querying TaskRepository.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl

/*
* 根据taskId重试
* */
suspend fun CreationAsyncTaskManagerImpl.retryTaskByTaskId(taskId: String) {
    TraceSection.begin("CreationAsyncTaskManagerImpl@3207.retryTaskByTaskId\$1")
    val task = taskMap[taskId]
        ?: TaskRepository.findByIds(listOf(taskId)).firstOrNull()
    // An id found in neither place is skipped without error.
    if (task != null) {
        retryTask(task, RetryTaskInput(null))
    }
    TraceSection.end("CreationAsyncTaskManagerImpl@3207.retryTaskByTaskId\$1")
}
