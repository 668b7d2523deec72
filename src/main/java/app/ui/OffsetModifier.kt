/*
 * Layout node that moves its child by an offset at placement time. It measures the child with the
 * incoming constraints and reports the child's size unchanged, so the offset never changes the
 * node's size. The offset comes from calcOffset on the measure scope and is computed inside the
 * placement block, so it is read only when placement runs. Intrinsic sizes are forwarded to the
 * shared helpers.
 */
package app.ui

class OffsetModifier(
    var offsetX: Float,
    var offsetY: Float,
    var isRtlAware: Boolean,
) : ModifierNodeBase2(), LayoutModifier {
    override fun minIntrinsicWidth(intrinsicScope: IntrinsicMeasureScope, indexSource: IndexSource, size: Int): Int {
        return intrinsicMinWidth(this, intrinsicScope, indexSource, size)
    }

    override fun affectsRtl(): Boolean = false

    override fun maxIntrinsicWidth(intrinsicScope: IntrinsicMeasureScope, indexSource: IndexSource, size: Int): Int {
        return intrinsicMaxWidth(this, intrinsicScope, indexSource, size)
    }

    override fun measure(scope: MeasureScope, measurable: Measurable3, constraints: Long): MeasureResult2 {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) {
            val point = calcOffset(scope)
            // The width field of calcOffset's result picks the call: 0 or 1 use placeRelative,
            // which mirrors the offset in RTL layouts, while 2 uses place, which does not.
            when (point.width) {
                0, 1 -> placeable.placeRelative(point.scaleH, placeable.scaleW, placeable.scaleH)
                2 -> placeable.place(point.scaleH, placeable.scaleW, placeable.scaleH)
            }
        }
    }

    override fun minIntrinsicHeight(intrinsicScope: IntrinsicMeasureScope, indexSource: IndexSource, size: Int): Int {
        return intrinsicMinHeight(this, intrinsicScope, indexSource, size)
    }

    override fun maxIntrinsicHeight(intrinsicScope: IntrinsicMeasureScope, indexSource: IndexSource, size: Int): Int {
        return intrinsicMaxHeight(this, intrinsicScope, indexSource, size)
    }
}
