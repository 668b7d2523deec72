/*
 * Sets per-item spacing in a grid RecyclerView. Bottom space depends on view type, span size and
 * list position, and left/right space on screen width and the item's span position. Subclasses
 * supply two hooks. resetSpacingState runs only in the default bottom branch. prepareSpacingState
 * always runs after the bottom value is set, and also once before it for optimized type-1 items.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

abstract class GridSpacingDecoration13 : ItemSpacingDecoration5() {

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        val type = adapter?.getItemViewType(position)
        val layoutManager = parent.layoutManager
        val gridLayoutManager = layoutManager as? GridLayoutManager
        val index = (view.layoutParams as? GridLayoutParams)?.spanIndex
        val spanCount = gridLayoutManager?.spanCount
        // -1 when the position lies past the adapter's items; 0 when there is no grid manager or
        // span lookup.
        val spanLookup = if (position < (parent.adapter?.itemCount ?: 0)) {
            gridLayoutManager?.spanSizeLookup?.getSpanSize(position) ?: 0
        } else {
            -1
        }
        val bottomPadding = when {
            type == R.layout.c54 -> {
                DimensionUtils2.toPx(DpConverter2.dp(5f))
            }
            type == 10086 -> {
                DimensionUtils2.toPx(DpConverter2.dp(5f))
            }
            type == 1 && TemplateEntranceConfig.isEntranceOptimized() -> {
                prepareSpacingState()
                DimensionUtils2.toPx(DpConverter2.dp(9f))
            }
            else -> {
                resetSpacingState()
                // Items spanning 15 columns get 16dp below them.
                if (spanLookup == 15) {
                    DimensionUtils2.toPx(DpConverter2.dp(16f))
                } else {
                    val lastAdapter = parent.adapter
                    // Only the final adapter item gets the larger bottom space, 74dp or 32dp
                    // depending on the compact switch.
                    if (lastAdapter != null && position == lastAdapter.itemCount - 1) {
                        if (CompactLayoutSwitch.isEnabled()) {
                            DimensionUtils2.toPx(DpConverter2.dp(74))
                        } else {
                            DimensionUtils2.toPx(DpConverter2.dp(32f))
                        }
                    } else {
                        0
                    }
                }
            }
        }
        outRect.bottom = bottomPadding
        prepareSpacingState()
        val spacing = DisplayUtils.dpToPxSystem(9f).toInt()
        val smallestWidth = view.context.resources.configuration.smallestScreenWidthDp
        // No side spacing on very narrow screens, half of it on medium ones.
        val halfSpacing = when {
            smallestWidth <= 320 -> 0
            smallestWidth < 391 -> spacing / 2
            else -> spacing
        }
        // On a 360dp-wide screen at density 2, spacing is 18px and halfSpacing is 9px. A
        // first-column item then gets a left offset of 9, and every other item gets 4 because
        // integer halving drops the remainder.
        outRect.left = if (index == 0) halfSpacing else halfSpacing / 2
        val endIndex = index?.plus(spanLookup)
        // The right offset is the full halfSpacing only when the item's last span is the grid's
        // last. For example, with spanCount 2, index 1 and span 1, endIndex is 2. Outside a grid
        // both sides of the comparison are null, so the right offset is halfSpacing while the left
        // offset is halved.
        outRect.right = if (endIndex != spanCount) halfSpacing / 2 else halfSpacing
    }

    abstract fun prepareSpacingState()

    abstract fun resetSpacingState()
}
