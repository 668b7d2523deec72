/*
 * Holds options for queueing one animation task: auto-completion, conflict handling and
 * duplicate-type skipping.
 */
package app.ui

data class AnimationQueueBlockConfig(
    val typeWithPriority: AnimationTask,
    val disableAutoCompletion: Boolean = false,
    val conflictOption: AnimationConflictOption = AnimationConflictOption.DEFAULT,
    val ignoreDuplicateTypes: Boolean = true
)
