/*
 * Animates from the state's current offset to the offset that values maps to target, using the
 * state's animation spec and the given velocity.
 */
package app.ui

import kotlin.jvm.internal.AwS430S0200000_1

class AnchoredDragAnimateTo(
    private val velocity: Float,
    private val state: DragAnchors<Any?>,
    private val target: Any?,
) {
    suspend fun animate(scope: AnchoredDragScope, values: Map<Any?, Float>) {
        // A target with no entry in values ends the call without animating.
        val targetOffset = values[target] ?: return
        val newVal = FloatRef()
        // An unset (NaN) offset starts the animation from 0
        newVal.element = if (state.currentOffset().isNaN()) {
            0f
        } else {
            state.currentOffset()
        }
        AnchorAnimator.animateTo(
            newVal.element,
            targetOffset,
            velocity,
            state.animationSpec,
            AwS430S0200000_1(scope, newVal, 0),
        )
    }
}
