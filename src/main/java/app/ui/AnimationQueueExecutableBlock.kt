/*
 * Describes one queued animation: how to start and stop it, its priority type, its timeout and
 * conflict option, and a callback that reports whether it ran.
 */
package app.ui

/**
 * enqueueTime defaults to the wall-clock time at which the block is constructed.
 */
internal data class AnimationQueueExecutableBlock(
    val startAnimation: IgnoreInEquality<(onAnimationEnd: (conflictOption: Boolean) -> Unit) -> Unit>,
    val stopAnimation: IgnoreInEquality<() -> Unit>,
    val enqueueTime: IgnoreInEquality<Long> = IgnoreInEquality(System.currentTimeMillis()),
    val typeWithPriority: AnimationTask,
    val disableAutoCompletion: Boolean,
    val completionTimeoutMs: Long,
    val conflictOption: InstantUpdateOption,
    val onResult: IgnoreInEquality<(isExecuted: Boolean) -> Unit>,
    val ignoreDuplicateTypes: Boolean
)
