/*
 * Works as a subcompose measure policy. It measures the badge row first, because the title's width
 * budget depends on it. It then compares TextMeasurer widths against the space left to choose
 * between a side-by-side and a stacked arrangement. Both placeables, the flags and the height go
 * to TitleBadgePlacement, the placement block of a layout that spans the full max width.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

// Lays out a title and a badge row side by side, stacking them when the start of the title doesn't fit next to the badges.
class BadgeTitleMeasurer(
    private val typography: TextMeasurer,
    private val title: String,
    private val textStyle: TextStyle,
    private val badgeContent: @Composable () -> Unit,
    private val badgeIcon: @Composable () -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(measurer: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // The two slot ids must differ within one pass.
        val badgePlaceable = measurer.subcompose("badges") {
            Row {
                badgeContent()
                badgeIcon()
            }
        }
            .first()
            .measure(Constraints(0, constraints.maxWidth, 0, Int.MAX_VALUE))

        val fullTitleWidth = typography.measure(title, textStyle, maxLines = 1).size.width

        val inlineWidth = (constraints.maxWidth - badgePlaceable.width).coerceAtLeast(0)
        // Example: a max width of 300 and badges 120 wide leave 180; if the first five characters
        // measure 200, the title stacks and is measured at 300.
        val shouldStackVertically = typography.measure(title.take(5), textStyle, maxLines = 1).size.width > inlineWidth

        // Only titles shorter than five characters whose full width fits inline set this, and it
        // cancels stacking.
        val forceVerticalLayout = title.length < 5 && fullTitleWidth <= inlineWidth

        val shouldStack = shouldStackVertically && !forceVerticalLayout

        val titleConstraintWidth = if (shouldStack) { constraints.maxWidth } else { inlineWidth }

        val titlePlaceable = measurer.subcompose("title") {
            Text(text = title, style = textStyle)
        }
            .first()
            .measure(Constraints(0, titleConstraintWidth, 0, Int.MAX_VALUE))

        // True only when the layout is side by side and the whole single-line title plus the
        // badges fit the max width.
        val rowWidth = if (!shouldStack && (fullTitleWidth + badgePlaceable.width <= constraints.maxWidth)) {
            true
        } else {
            false
        }

        val containerHeight = if (rowWidth) {
            Math.max(titlePlaceable.height, badgePlaceable.height)
        } else if (shouldStack) {
            titlePlaceable.height + badgePlaceable.height
        } else {
            Math.max(titlePlaceable.height, badgePlaceable.height)
        }

        val containerWidth = constraints.maxWidth

        val layout = TitleBadgePlacement(shouldStack, titlePlaceable, badgePlaceable, containerHeight, rowWidth, constraints)

        return measurer.layout(containerWidth, containerHeight, emptyMap(), layout)
    }
}
