/*
 * Pairs a transition state with optional caption data in one immutable value.
 */
package app.ui

data class CaptionTransitionData(
    val state: TransitionType2,
    val captionData: CaptionData?
)
