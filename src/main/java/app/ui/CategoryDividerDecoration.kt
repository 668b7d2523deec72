package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Draws a vertical divider line between different effect categories
 * and applies horizontal spacing between items in a RecyclerView.
 *
 * This decoration checks the category names of adjacent ResourceItems
 * in the [EffectItemAdapter] to decide whether to draw a divider.
 *
 * @param context Context used for resolving theme attributes like divider color
 * @param spacingDp Horizontal item spacing in dp
 * @param dividerOffsetDp Horizontal gap around the divider between two categories
 * @param edgeSpacingDp Start and end padding for edge items
 */
class CategoryDividerDecoration(
    context: Context,
    spacingDp: Int = 4,
    dividerOffsetDp: Int = 18,
    edgeSpacingDp: Int = 8
) : ItemSpacingDecoration() {

    /**
     * Resolved spacing in pixels between items
     */
    val spacing by deferredValue { spacingDp.dpToPx().dimensionPixelSize() }

    /**
     * Gap in pixels around a category divider
     */
    private val dividerOffset by deferredValue { dividerOffsetDp.dpToPx().dimensionPixelSize() }

    /**
     * Padding in pixels for items at the start and end of the list
     */
    private val edgeSpacing by deferredValue { edgeSpacingDp.dpToPx().dimensionPixelSize() }

    /**
     * Paint used to draw the divider line
     */
    val dividerPaint = Paint().apply {
        // Rounded caps extend each end of the divider by half the stroke width.
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 1.dpToPx()
        color = resolveAttr(R.attr.yt, context) ?: Color.BLACK
    }

    /**
     * Read once on first access, so a layout direction change after that is not picked up by this
     * decoration.
     */
    private val rtl: Boolean by deferredValue {
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerState
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Each side gets half the spacing, so two neighbours together leave one full gap. With the
        // default 4dp this is 2dp per side.
        outRect.left = spacing / 2
        outRect.right = spacing / 2

        // Views are recycled, so the mark must be cleared on every pass. Otherwise a rebound view
        // would keep drawing a divider for a category start it no longer has.
        view.setTag(R.id.snu, null)
        val adapter = parent.adapter
        if (adapter is EffectItemAdapter) {
            val items = adapter.resourceItems
            // An unattached view reports position -1. getOrNull then yields null, which skips both
            // category checks.
            val currentItem = items.getOrNull(position)
            val nextItem = items.getOrNull(position + 1)
            val prevItem = items.getOrNull(position - 1)

            // if next item is a different category
            if (currentItem != null && nextItem != null && currentItem.category?.categoryName != nextItem.category?.categoryName) {
                // Two items whose category names are both null count as the same category. In RTL
                // the next item sits to the left, so the gap goes on the left side.
                if (rtl) {
                    outRect.left = dividerOffset / 2
                } else {
                    // Each side of a category boundary takes half the offset. With the default
                    // 18dp that is 9dp per item, or 18dp in all, with the line centred.
                    outRect.right = dividerOffset / 2
                }
            }

            // if current category is different from previous
            if (currentItem != null && prevItem != null && currentItem.category?.categoryName != prevItem.category?.categoryName) {
                if (rtl) {
                    outRect.right = dividerOffset / 2
                } else {
                    outRect.left = dividerOffset / 2
                }
                // Mark this view to draw divider later in onDrawOver
                view.setTag(R.id.snu, "category_divider_tag")
            }
        }

        // Edge padding is applied last, so on the first or last item it replaces any category
        // offset on the outer side.
        val itemCount = parent.adapter?.itemCount ?: return
        // First item padding
        if (position == 0) {
            if (!rtl) {
                outRect.left = edgeSpacing
            } else {
                outRect.right = edgeSpacing
            }
        } else if (position == itemCount - 1) {
            // Last item padding
            if (rtl) {
                outRect.left = edgeSpacing
            } else {
                outRect.right = edgeSpacing
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerState) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val tag = child.getTag(R.id.snu)
            if (tag == "category_divider_tag") {
                val x = if (rtl) {
                    // x is the centre of the gap before this item: the left edge in LTR, the right
                    // edge in RTL.
                    child.right + dividerOffset / 2
                } else {
                    child.left - dividerOffset / 2
                }
                // The y values are fixed offsets from the top of the parent, not from the child,
                // so the line runs from 18dp to 45dp whatever the child's height.
                canvas.drawLine(x.toFloat(), 18.dpToPx(), x.toFloat(), 45.dpToPx(), dividerPaint)
            }
        }
    }
}
