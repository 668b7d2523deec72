/*
 * Draws a filled horizontal bar above certain RecyclerView grid items and reserves matching top
 * space for them. One shared check decides both the offset and the drawing, so space is added
 * exactly where a bar is painted. An item qualifies when it is an aweme or single-live feed, and
 * the feed just before its row has no custom content and either carries a feedback card or passes
 * MixFeedMapper's divider test. Feeds are fetched by adapter position through the supplied
 * provider, which may return null.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class FeedbackCardItemDecoration(
    @ColorInt color: Int,
    private val dividerHeight: Int,
    private val feedProvider: (index: Int) -> SearchMixFeed?,
) : ItemSpacingDecoration5() {
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        dividerPaint.color = color
        dividerPaint.style = Paint.Style.FILL
    }

    private fun shouldDrawDivider(parent: RecyclerView, child: View): Boolean {
        val adapterPosition = parent.getChildAdapterPosition(child)
        // A negative value means the view has no adapter position, such as NO_POSITION, so it gets
        // no divider.
        if (adapterPosition < 0) {
            return false
        }
        val currentFeed = feedProvider(adapterPosition)
        if (currentFeed == null) {
            return false
        }
        // Span indices need a GridLayoutManager; with any other layout manager nothing is drawn or
        // offset.
        val gridLayoutManager = parent.layoutManager as? GridLayoutManager ?: return false
        val spanIndex =
            gridLayoutManager.spanSizeLookup.getSpanIndex(adapterPosition, gridLayoutManager.spanCount)
        if (currentFeed.isAweme || currentFeed.singleLive != null) {
            // Stepping back past the span index reaches the item just before this row: with span
            // sizes of 1, position 7 at span index 1 looks up position 5.
            val previousFeed = feedProvider(adapterPosition - spanIndex - 1) ?: return false
            if (previousFeed.customContent != null) {
                return false
            }
            if (previousFeed.feedbackCard != null) {
                return true
            }
            val shouldDraw = MixFeedMapper.isDividerFeed(previousFeed, null)
            if (shouldDraw) {
                return true
            }
        }
        return false
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerState) {
        val viewCount = parent.childCount
        for (index in 0..<viewCount) {
            val child = parent.getChildAt(index)
            val shouldDrawDivider = shouldDrawDivider(parent, child)
            if (shouldDrawDivider) {
                val childBounds = Rect()
                // The bar starts at the top of the decorated bounds, inside the space
                // getItemOffsets reserved, and spans the parent's width minus its horizontal
                // padding.
                parent.getDecoratedBoundsWithMargins(child, childBounds)
                val dividerTop = childBounds.top
                val dividerBottomY = dividerTop + dividerHeight
                val dividerLeftX = parent.paddingLeft.toFloat()
                val dividerRightX = (parent.width - parent.paddingRight).toFloat()
                val dividerTopY = dividerTop.toFloat()
                val dividerBottomYFloat = dividerBottomY.toFloat()
                c.drawRect(
                    dividerLeftX,
                    dividerTopY,
                    dividerRightX,
                    dividerBottomYFloat,
                    dividerPaint
                )
            }
        }
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        val shouldDrawDivider = shouldDrawDivider(parent, view)
        if (shouldDrawDivider) {
            outRect.top = dividerHeight
        }
    }


}
