/*
 * Event carrying a changed async task list and a delete action, both with defaults.
 */
package app.ui

data class AsyncTaskStatusChangeEvent(
  val asyncTaskList: List<AsyncTaskItem> = listOf(),
  val delete: DeleteAction = DeleteAction(),
)
