/*
 * Stamps the observer's task type onto the matching task, then feeds its download flow into the
 * observer's callback. An unknown id does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager

class RetryTaskJob(
    private val manager: ICreationAsyncTaskManager,
    private val observer: TaskProgressObserver,
) {

    suspend fun run() {
        manager.getTaskById(observer.taskId)?.let { task ->
            manager.setTaskType(task.taskId, observer.taskType)

            manager.observeDownload(task.taskId).collect(observer.onCollect)
        }
    }
}
