/*
 * Asks the shared async task manager to restore one task, identified by its taskId, under the push
 * processor's tag. Nothing happens if no manager is available.
 */
package app.ui

import java.util.Collections

private suspend fun restoreTaskCoroutine(task: CreationAsyncTaskInfo) {
    TraceLogger.begin("BaseAITheaterPushProcessor@ebee.restoreTask$1")
    val service = AsyncTaskManagerProvider.getManager()
    service?.restoreTasks("BaseAITheaterPushProcessor", Collections.singletonList(task.taskId))
    TraceLogger.end("BaseAITheaterPushProcessor@ebee.restoreTask$1")
}
