/*
 * Measures a child with layout id "placeholder" and one with id "textField", then stacks both at
 * the origin. The placeholder is measured first because its width fixes the text field's min and
 * max width. The layout takes the placeholder's width, or the text field's if there is no
 * placeholder, and the taller child's height.
 */
package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

class PlaceholderMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val basePlaceable =
            measurables.firstOrNull { it.layoutId == "placeholder" }?.measure(constraints)
        val baseWidth = basePlaceable?.width
        // The text field is forced to the placeholder's width when a placeholder is present.
        val editPlaceable = measurables.firstOrNull { it.layoutId == "textField" }?.measure(
            constraints.copy(
                minWidth = baseWidth ?: constraints.minWidth,
                maxWidth = baseWidth ?: constraints.maxWidth,
            )
        )
        val width = baseWidth ?: editPlaceable?.width ?: 0
        // A missing child counts as 0, so with neither child present the layout is 0 by 0.
        val height = max(
            basePlaceable?.height ?: 0,
            editPlaceable?.height ?: 0,
        )
        return layout(
            width,
            height,
        ) {
            basePlaceable?.place(0, 0)
            // The text field is placed after the placeholder, so it draws on top of it.
            editPlaceable?.place(0, 0)
        }
    }
}
