/*
 * Sets RecyclerView item offsets for mixed-list cells from each cell's style: its column count,
 * margins and spacing, converted from dp to pixels. The cell is found by the child's adapter
 * position in the parent's listItems, so only a MixRecyclerView parent gets offsets beyond the
 * base class. Horizontal offsets depend on the span index within the row. The top offset depends
 * on whether the cell one row up carries the same itemId, and the bottom comes from the row
 * spacing or, when there is no spacing info, the bottom margin.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MixItemDecoration : ItemDecorationBase() {
    override fun getItemOffsets(
        rect: Rect, view: View, parent: RecyclerView, state: RecyclerViewState
    ) {
        super.getItemOffsets(rect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        var currentItem: DiffItem? = null
        var listItems: List<DiffItem>? = null
        if (parent is MixRecyclerView) {
            listItems = (parent as ListRecyclerView).listItems
            if (listItems != null) {
                currentItem = ListUtils.getOrNull(position, listItems)
            }
        }

        // Cells that are not ItemCellView, or that have no style, keep only the base offsets.
        if (currentItem !is ItemCellView) return
        if (currentItem.style == null) return
        // This cast comes before the column check, so every styled cell must use
        // FullSpanLayoutParams or this line throws.
        val layoutParams = view.layoutParams as FullSpanLayoutParams
        val style = currentItem.style
        val column = style?.column ?: return
        when (column) {
            0 -> {
                return
            }
            // A single column gets only side margins, then continues to the top and bottom rules
            // below.
            1 -> {
                val margin = style.marginInfo
                margin?.let {
                    rect.left = PixelUtils.toPixels(DpConverter.toPx(it.marginLeft))
                    rect.right = PixelUtils.toPixels(DpConverter.toPx(it.marginRight))
                }
            }
            else -> {
                val spanIndex = layoutParams.spanIndex
                // Outer edges get the full colSpace and inner edges get half, so two neighbours
                // together leave one colSpace between them. For example, with 3 columns span 0 is
                // the left edge, span 2 is the right edge, and span 1 is halved on both sides.
                if (spanIndex % style.column == 0) {// left
                    style.spaceInfo?.let {
                        rect.left = PixelUtils.toPixels(DpConverter.toPx(it.colSpace))
                        rect.right = PixelUtils.toPixels(DpConverter.toPx(it.colSpace / 2))
                    }
                } else if (spanIndex % style.column == style.column - 1) {
                    style.spaceInfo?.let {
                        rect.left = PixelUtils.toPixels(DpConverter.toPx(it.colSpace / 2))
                        rect.right = PixelUtils.toPixels(DpConverter.toPx(it.colSpace))
                    }
                } else {
                    style.spaceInfo?.let {
                        rect.left =
                            PixelUtils.toPixels(DpConverter.toPx(it.colSpace / 2f))
                        rect.right =
                            PixelUtils.toPixels(DpConverter.toPx(it.colSpace / 2f))
                    }
                }
            }
        }


        val currentItemId = (currentItem as? ItemCellView)?.cardData?.itemId
        // The cell one row up sits column positions earlier: position 7 in a 3-column grid
        // compares with position 4. Null itemIds on both sides count as equal.
        val aboveItemId =
            (ListUtils.getOrNull(
                position - column, listItems
            ) as? ItemCellView)?.cardData?.itemId
        // A change of itemId starts a new block and takes the top margin. Rows within a block take
        // half the row space on top, which together with the half at the bottom of the row above
        // makes one rowSpace.
        if (currentItemId != aboveItemId) {
            style.marginInfo?.let {
                rect.top = PixelUtils.toPixels(DpConverter.toPx(it.marginTop))
            }
        } else {
            style.spaceInfo?.let {
                rect.top = PixelUtils.toPixels(DpConverter.toPx(it.rowSpace / 2))
            }
        }
        style.spaceInfo?.let {
            rect.bottom = PixelUtils.toPixels(DpConverter.toPx(it.rowSpace / 2))
        }

        // Without spacing info the bottom margin is used; with spacing info the half row space set
        // above stays.
        if (style.spaceInfo == null) {
            style.marginInfo?.let {
                rect.bottom = PixelUtils.toPixels(DpConverter.toPx(it.marginBottom))
            }
        }

    }
}
