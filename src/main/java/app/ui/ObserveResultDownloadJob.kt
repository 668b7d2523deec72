/*
 * Follows the child task's download and republishes each status as a copy of the task.
 */
package app.ui

class ObserveResultDownloadJob(
    private val task: CreationAsyncTaskInfo,
    private val priorityState: PriorityState2,
) {
    suspend fun run() {
        task.childTaskId.let { childTaskId ->
            priorityState.managerLazy.value?.observeDownload(childTaskId)?.collect { status ->
                priorityState.taskStatusFlow.value = task.copy(status = status).apply {
                    // Share-photo mode needs a success status and an imitate-shoot entry.
                    inSharePhotoMode = priorityState.imitateShootEnter && status is TaskStatus.Success
                }
            }
        }
    }
}
