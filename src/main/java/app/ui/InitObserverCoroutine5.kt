/*
 * Observes the current creation's task list and feeds each emitted value to the handler, but only
 * while the scope is active and the publish dialog is not showing; otherwise it asks the handler
 * to restore instead. The whole run sits between trace begin and end markers.
 */
package app.ui

import java.util.concurrent.CancellationException

class InitObserverCoroutine5(
    private val handler: AiLiveTaskHandler,
    private val scope: CoroutineContextHolder
) {

    suspend fun run() {
        TraceLogger.begin("AILiveTaskHandler@e060.initObserver\$1")

        if (CoroutineScopeFactory2.isActive(scope) && !handler.getEditModel().getAILivePhotoModel()
                .pageDataCache.publishDialogShowing
        ) {
            AILiveLog.logInfo(
                "AILiveTaskHandler",
                "observer, ${
                    scope.getCoroutineContext().get(
                        Job2ServiceSubscriberRegistry.KEY
                    )
                }"
            )

            // With no task manager or no flow returned, nothing is observed and the run goes
            // straight to the trace end.
            handler.getTaskManager()?.observeTasks(handler.getEditModel().getCreationId())?.let { flow ->
                // Wraps the task list flow of this creation together with the handler
                val taskFlow = TaskListFlow(flow, handler, 0)
                try {
                    // Collection suspends until the flow ends or is cancelled; values that arrive
                    // after the scope stops being active are dropped, not handled.
                    taskFlow.collect { value ->
                        if (CoroutineScopeFactory2.isActive(scope)) {
                            handler.handleTaskFlow(value)
                        }
                    }
                } catch (e: CancellationException) {
                    AILiveLog.logInfo(
                        "AILiveTaskHandler",
                        "edit flow cancelled, $e"
                    )
                }
            }

        } else {
            handler.onRestore()
        }

        TraceLogger.end("AILiveTaskHandler@e060.initObserver\$1")
    }
}
