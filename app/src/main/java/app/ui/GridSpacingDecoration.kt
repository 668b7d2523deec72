package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A custom item decoration for grid layout.
 * Adds equal horizontal and vertical (row) spacing between grid items,
 * ensuring consistent width per item across columns.
 *
 * @param rowSpacing Spacing between rows (in pixels)
 * @param itemSpacing Width of a single item (in pixels)
 * @param totalWidthProvider Lambda to return the total available width for calculation
 */
class GridSpacingDecoration(
    private val rowSpacing: Int,
    private val itemSpacing: Int,
    private val totalWidthProvider: () -> Int
) : ItemSpacingDecoration() {

    /**
     * Number of columns in the grid
     */
    private val spanCount = 4

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        // Width left for the gaps once all items of a row are placed
        val totalSpaceX = totalWidthProvider() - itemSpacing * spanCount
        // Gap between two columns. With width 1000 and itemSpacing 220: (1000 - 880) / 3 = 40.
        val childSize = totalSpaceX / (spanCount - 1)
        // With a 40 gap, left is 0, 10, 20, 30 and right is 30, 20, 10, 0 across the columns.
        // Every column loses 30 in total, and each neighbouring pair sums to 40.
        outRect.left = childSize * column / spanCount
        outRect.right = childSize - (column + 1) * childSize / spanCount

        // Only the first row has no top spacing.
        if (position >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
