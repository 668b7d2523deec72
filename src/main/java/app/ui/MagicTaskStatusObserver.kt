/*
 * Suspends while collecting this component's creation task status flow into an
 * EditorFlowCollector, between trace begin and end. Nothing is collected without a task manager or
 * flow.
 */
package app.ui

import Y.EditorFlowCollector

class MagicTaskStatusObserver(private val component: MagicComponent) {
    suspend fun observeTaskStatus() {
        TraceLogger.begin("MagicDataLogicComponent@35af.observeTaskStatus\$1")
        AsyncTaskManagerProvider.getTaskManager()?.getTaskStatusFlow(component.creationId)?.let { flow ->
            flow.collect(EditorFlowCollector(component, 17))
        }
        TraceLogger.end("MagicDataLogicComponent@35af.observeTaskStatus\$1")
    }
}
