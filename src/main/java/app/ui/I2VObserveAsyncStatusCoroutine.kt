/*
 * Traces the call while the task's flow is collected into a result collector for the handler;
 * collection is skipped when there is no manager or no flow.
 */
package app.ui

import Y.TaskResultCollector

suspend fun i2vObserveAsyncStatusCoroutine(taskId: String, handler: I2VHandler) {
    TraceLogger.begin("I2VHandler@c922.observeAsyncStatus$1")
    AsyncTaskManagerProvider.get()?.getTaskFlow(taskId)?.let { FlowOps.adapt(TaskInfoFlow(it, 4)) }?.collect(TaskResultCollector(taskId, handler, 1))
    TraceLogger.end("I2VHandler@c922.observeAsyncStatus$1")
}
