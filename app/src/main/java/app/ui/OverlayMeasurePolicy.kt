/*
 * Stacks all children at the top-left corner, measuring each with the parent's constraints
 * unchanged and sizing the layout to the largest width and height among them; later children draw
 * over earlier ones.
 */
package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEach

/**
 * Measures all children with the same constraints and sizes the layout to the largest of them.
 */
object OverlayMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return when (measurables.size) {
            // With no children the layout is zero by zero and nothing is placed.
            0 -> layout(0, 0) {}
            // A single child skips the list and the max tracking; the layout takes that child's
            // size exactly.
            1 -> {
                val placeable = measurables[0].measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }

            else -> {
                val placeables = ArrayList<Placeable>(measurables.size)
                var width = 0
                var height = 0
                repeat(measurables.size) { i ->
                    val placeable = measurables[i].measure(constraints)
                    // Width and height are maxed independently, so children of 100x20 and 40x60
                    // give a 100x60 layout.
                    width = maxOf(width, placeable.width)
                    height = maxOf(height, placeable.height)
                    placeables.add(placeable)
                }
                layout(width, height) {
                    placeables.fastForEach {
                        it.place(0, 0)
                    }
                }
            }
        }
    }
}
