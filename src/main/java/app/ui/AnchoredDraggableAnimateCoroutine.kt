/*
 * Suspends until SheetAnimator finishes animating the state toward an anchor, starting from the
 * state's current float offset; the cast throws if floatState is not a FloatValueState.
 */
package app.ui

internal suspend fun AnchoredDraggableAnimateCoroutine(
    offsetConsumer: OffsetConsumer,
    anchors: DraggableAnchors<Any>,
    velocity: Any?,
    state: AnchoredDraggableState<Any>,
    animationSpec: AnimationSpec2<Float>
) {
    SheetAnimator.animateToAnchor(
        state,
        (state.floatState as FloatValueState).floatValue,
        offsetConsumer,
        anchors,
        velocity,
        animationSpec
    )
}
