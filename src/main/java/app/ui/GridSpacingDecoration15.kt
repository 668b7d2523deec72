/*
 * Sets the horizontal gaps around grid items and mirrors the sides for right-to-left layouts. In
 * fillWidth mode, only the trailing side is set: items at position 7 or later get 0, and earlier
 * items get a gap of at least 6dp. Otherwise one offset is shared across each row, so every column
 * keeps the same width.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration15(
    var spanCount: Int,
    var fillWidth: Boolean,
    var offsetProvider: () -> Int
) : ItemDecorationBase() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerState2
    ) {
        // The base offsets are applied first; fillWidth mode then overwrites only one side.
        super.getItemOffsets(outRect, view, parent, state)

        if (fillWidth) {
            // An item without RecyclerView layout params counts as position 0.
            if (((view.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition ?: 0) >= 7) {
                if (RtlUtils.isRtl()) {
                    outRect.left = 0
                } else {
                    outRect.right = 0
                }
            } else {
                // The provided offset is raised to at least 6dp.
                val offset = offsetProvider()
                if (RtlUtils.isRtl()) {
                    outRect.left = Math.max(offset, DensityUtils.dpToPx(6.0))
                } else {
                    outRect.right = Math.max(offset, DensityUtils.dpToPx(6.0))
                }
            }
            return
        }

        // spanCount must be non-zero, or the modulo throws.
        val column =
            ((view.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition ?: 0) % spanCount

        if (RtlUtils.isRtl()) {
            val offset = offsetProvider()
            // In right-to-left layouts, column 0 sits at the right edge, so the left and right
            // values swap.
            outRect.right = column * offset / spanCount.toInt()
            outRect.left = offset - (column + 1) * offset / spanCount.toInt()
        } else {
            val offset = offsetProvider()
            // With offset 30 and spanCount 3: column 0 gets left 0 and right 20, column 1 gets 10
            // and 10, and column 2 gets 20 and 0. Every cell takes 20 in total, so widths stay
            // equal, apart from rounding in integer division.
            outRect.left = column * offset / spanCount.toInt()
            outRect.right = offset - (column + 1) * offset / spanCount.toInt()
        }
    }
}
