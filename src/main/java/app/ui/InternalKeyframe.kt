/*
 * Pairs a Keyframe with one extra Float distance value.
 */
package app.ui

data class InternalKeyframe(
    val info: Keyframe,
    val durationDistancePx: Float,
)
