/*
 * Recomputes offsets for a right-bottom entrance only when the container's or the child's height
 * changes, keeping the last heights in shared holders between calls. With a container of 100 and a
 * child of 40, height is 100 and the offsets are max(-iconSizeMedium, -40) and
 * iconSizeMediumOffset + 60. A null child falls back to the container height, so the second offset
 * is just iconSizeMediumOffset.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui.AbsTakoRightBottomEntrance

class EntranceSizeUpdater (
    val container: ViewGroup,
    val childRef: ValueBox,
    val containerHeight: IntHolder,
    val lastChildHeight: ValueBox,
    val entrance: AbsTakoRightBottomEntrance
) : () -> Unit {
    override fun invoke() {
        val currentContainerHeight = container.height
        val currentChildHeight = (childRef.element as View?)?.height
        if (currentContainerHeight != containerHeight.element || currentChildHeight != lastChildHeight.element) {
            containerHeight.element = currentContainerHeight
            lastChildHeight.element = currentChildHeight
            val height = currentContainerHeight.coerceAtLeast(currentChildHeight ?: 0)
            entrance.getBizVM2().updateOffsets(
                kotlin.math.max(
                    -AbsTakoRightBottomEntrance.iconSizeMedium,
                    -(currentChildHeight ?: height)
                ),
                AbsTakoRightBottomEntrance.iconSizeMediumOffset + height - (currentChildHeight ?: height)
            )
        }
    }
}
