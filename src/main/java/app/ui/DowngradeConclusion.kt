package app.ui

/**
 * Result of a downgrade decision, used to schedule a component's execution.
 *
 * Carries everything needed to schedule execution, but does *not* perform any
 * side-effects itself.
 */
data class DowngradeConclusion(
    /** The [LazyMode2] chosen by the resolver (or NEVER_LAZY for no-op). */
    val lazyMode: LazyMode2,

    /** Passed to the downgrade task as its post-task flag. */
    val isDelay: Boolean,

    /** Priority of the downgrade task. */
    val priority: Int,

    /** Tag identifying the component for logging and reporting. */
    val tag: String,

    /** Explicit timeout override. When null, the global fallback timeout is used. */
    val timeoutDuration: Long? = null,

    val idleTrigger: Boolean = false,

    /** When true, the cached "For You" pager flag may cancel the downgrade. */
    val ignoreSurfaceView: Boolean = false
)
