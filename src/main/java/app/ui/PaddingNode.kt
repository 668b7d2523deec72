/*
 * A layout node that measures its child inside constraints shrunk by the rounded padding. It then
 * sizes itself as child plus padding, clamped to the incoming constraints, and hands placement to
 * an object holding the node, the placeable and the scope. Its fields are mutable vars.
 */
package app.ui

import kotlin.jvm.internal.AwS234S0300000_23

/**
 * 自定义布局节点，用于在布局测量过程中应用 Padding
 */
class PaddingNode(
    @JvmField var start: Float,
    @JvmField var top: Float,
    @JvmField var end: Float,
    @JvmField var bottom: Float,
    @JvmField var paddingModifier: Boolean,
) : ModifierNodeBase2(), LayoutModifier {

    override fun measure(scope: MeasureScope, measurable: Measurable3, constraints: Long): MeasureResult2 {
        val startPx = scope.roundToPx(start)
        val endPx = scope.roundToPx(end)
        val topPx = scope.roundToPx(top)
        val bottomPx = scope.roundToPx(bottom)

        // With start 8 px and end 8 px, horizontal is 16, so the child's allowed width shrinks by
        // 16.
        val horizontal = startPx + endPx
        val vertical = topPx + bottomPx

        val placeable = measurable.measure(ConstraintFactory.offset(-horizontal, -vertical, constraints))

        // Adding the padding back can exceed the incoming bounds, so the result is clamped to the
        // constraints.
        val width = ConstraintFactory.constrainWidth(horizontal + placeable.width, constraints)
        val height = ConstraintFactory.constrainHeight(vertical + placeable.height, constraints)

        val placement = AwS234S0300000_23(this, placeable, scope, 24)
        return scope.layout(width, height, MapUtils5.emptyMap(), placement)
    }
}
