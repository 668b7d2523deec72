/*
 * Traces the call while the task's flow is collected into an editor collector for the handler;
 * collection is skipped when no flow exists.
 */
package app.ui

import Y.EditorFlowCollector

suspend fun i2vObserveProgressCoroutine(taskId: String, handler: I2VHandler) {
    TraceLogger.begin("I2VHandler@c922.observeProgress$1")
    AsyncTaskManagerProvider.get()?.getTaskFlow(taskId)?.let { FlowOps.adapt(TaskInfoFlow(it, 5)) }?.collect(EditorFlowCollector(handler, 32))
    TraceLogger.end("I2VHandler@c922.observeProgress$1")
}
