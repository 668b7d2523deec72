/*
 * Waits on the task for the component's taskId inside trace markers; when no provider is returned,
 * it finishes at once.
 */
package app.ui

class AIPlaygroundLogicGenerateCoroutine(private val component: AIPlaygroundLogicComponent) {
    suspend operator fun invoke() {
        TraceLogger.begin("AIPlaygroundLogicComponent@6c52.generate$4")
        AsyncTaskManagerProvider.PlayTimeReporter()?.waitForTask(component.taskId)
        TraceLogger.end("AIPlaygroundLogicComponent@6c52.generate$4")
    }
}
