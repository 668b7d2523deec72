/*
 * Traces the call while the task's flow is collected into a result collector; it differs from the
 * async-status observer only in its integer arguments.
 */
package app.ui

import Y.TaskResultCollector

suspend fun i2vObserveTaskStatusCoroutine(taskId: String, handler: I2VHandler) {
    TraceLogger.begin("I2VHandler@c922.observeTaskStatus$1")
    AsyncTaskManagerProvider.get()?.getTaskFlow(taskId)?.let { FlowOps.adapt(TaskInfoFlow(it, 6)) }?.collect(TaskResultCollector(taskId, handler, 2))
    TraceLogger.end("I2VHandler@c922.observeTaskStatus$1")
}
