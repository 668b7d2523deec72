/*
 * Moves an anchored offset toward the anchor that `anchors.targetFor` picks for `velocity`. It
 * does nothing when that target is NaN or already equals the start offset. When the fling heads
 * toward the target and `DecayMath.calculate` says decay alone reaches it, a decay animation runs
 * with a callback that gets the target, start, scope and `remainingVelocity`. Otherwise it falls
 * back to `AnchorAnimations.drag` and zeroes `remainingVelocity`.
 */
package app.ui

import kotlin.jvm.internal.AwS3S0300001_23
import kotlin.jvm.internal.Ref

internal suspend fun animateToTargetWithDecay(
    offsetState: AnchorOffsetState,
    initialVelocity: Float,
    anchors: AnchorPositions,
    animationSpec: TargetAnimationSpec<Float>,
    remainingVelocity: Ref.FloatRef,
    decay: DecaySpec<Float>,
    dragScope: AnchorDragScope,
    velocity: Any?,
) {
    val targetValue = anchors.targetFor(velocity)
    if (!targetValue.isNaN()) {
        val startOffsetX = Ref.FloatRef()
        val startOffset = offsetState.offset
        // A NaN offset counts as 0, so the direction and decay checks below always get a number.
        startOffsetX.element = if (startOffset.isNaN()) 0f else startOffset

        if (startOffsetX.element != targetValue) {
            // If the velocity points away from the target, or is zero, decay cannot carry the
            // offset there. For example, start 0, target 100 and velocity -5 give -500, which is
            // below 0, so the drag path runs.
            if ((targetValue - startOffsetX.element) * initialVelocity < 0 || initialVelocity == 0f) {
                AnchorAnimations.drag(offsetState, initialVelocity, dragScope, anchors, velocity, animationSpec)
                remainingVelocity.element = 0f
            } else {
                val velocityDiff = DecayMath.calculate(decay, startOffsetX.element, initialVelocity)
                
                // The check depends on direction. With start 0, velocity 500 and target 100, a
                // decay result of 120 passes because 120 >= 100.
                val isTargetReached = if (initialVelocity > 0) {
                    velocityDiff >= targetValue
                } else {
                    velocityDiff <= targetValue
                }
                
                if (isTargetReached) {
                    val animationState = MeasuredFactory.create(startOffsetX.element, initialVelocity, 28)
                    DecayAnimator.animateWithSpec(
                        animationState,
                        decay,
                        false,
                        AwS3S0300001_23(targetValue, startOffsetX, dragScope, remainingVelocity, 0)
                    )
                } else {
                    // Decay stops short of the target, so the offset is dragged there instead.
                    AnchorAnimations.drag(offsetState, initialVelocity, dragScope, anchors, velocity, animationSpec)
                    remainingVelocity.element = 0f
                }
            }
        }
    }
}
