/*
 * Immutable experiment settings; a null isEnabled is distinct from an explicit false.
 */
package app.ui

/**
 * Delay and animation are in milliseconds; the animation defaults to 500.
 */
data class ExperimentConfig2(
    val isEnabled: Boolean? = null,
    val showSkipButtonTopRight: Boolean = false,
    val shouldMergeWithNextButton: Boolean = false,
    val skipButtonDelayMs: Long = 0L,
    val skipButtonAnimationMs: Long = 500L,
    val shouldWaitForFeedReady: Boolean = false,
    val requiredInterestSelectionCount: Int = 1
)
