/*
 * Workflow result variant that carries the boolean task result of a cancellation.
 */
package app.ui

data class AIGCArchWorkflowCanceled(
    val cancellationResult: TaskResult4<Boolean>
) : AIGCArchWorkflowResult()
