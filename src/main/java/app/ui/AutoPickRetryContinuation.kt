/*
 * Finds a parent task id, clears this component's tracking state, shows a fresh loading state and
 * then asks the task manager to retry that task.
 */
package app.ui

/** Retries the AutoCut parent task for the given creation. */
suspend fun AutoPickLoadingComponent.handleRetry(creationId: String) {
  val asyncTaskManager = AsyncTaskManagerProvider.get()
  // Tried in order: the stored id, the last task info, then the creation's first task with a blank
  // parentTaskId.
  val taskId = _lastTaskId
    ?: _lastTaskInfo?.taskId
    ?: asyncTaskManager?.getTasks(creationId)?.find { it.parentTaskId.isBlank() }?.taskId
  // With no id, it logs and returns before any state is reset.
  if (taskId.isNullOrBlank()) {
    ErrorLogHelper.logResult(
      LogTag3.DEFAULT,
      "AutoPick-Loading",
      "Cannot retry: no parentTaskId available for creationId=" + creationId,
      null
    )
    return
  }
  _lastTaskId = null
  _childTaskId = null
  _lastTaskInfo = null
  _autoCutStartTracked = false
  _autoCutEndTracked = false
  _autoCutStartTimeMs = 0L
  // Timing restarts from the retry rather than from the first load.
  _initTimeMs = System.currentTimeMillis()
  this@handleRetry._taskDiscarded = false
  ToolsLog.info(LogTag3.DEFAULT, "AutoPick-Loading", "Retrying AutoCut parent task=" + taskId + " for creationId=" + creationId)
  setState { LoadingState() }
  asyncTaskManager?.retryTask(taskId)
}
