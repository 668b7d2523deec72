/*
 * Generation failure state recording the stage, the reason, an optional error and the wrapped
 * message.
 */
package app.ui

data class Failed(
    val error: Throwable? = null,
    val stage: GenerationStage,
    val failedReason: FailedReason,
    val generateInfo: MessageWrapper4
) : GenerationState3<Nothing>
