/*
 * Adds horizontal gaps between the items of a RecyclerView row and mirrors them for right-to-left
 * layouts. The first item gets 12dp before it, every later item gets 8dp before it, and the last
 * item also gets 12dp after it. Sides that are not set keep whatever value outRect already holds.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration10 extends ItemSpacingDecoration5 {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, which swaps left and right in every
        // case below.
        boolean isRtl = parent.getLayoutDirection() == 1;
        int largeSpacing = DensityConverter.dpToPx(12.0f);
        int smallSpacing = DensityConverter.dpToPx(8.0f);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A single-item list reaches only this branch, so it gets the leading 12dp and no trailing
        // gap.
        if (childAdapterPosition == 0) {
            if (isRtl) {
                outRect.right = largeSpacing;
                return;
            } else {
                outRect.left = largeSpacing;
                return;
            }
        }
        RecyclerAdapter adapter = parent.getAdapter();
        // With no adapter the count is 0, so the last-item check matches only position -1.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (childAdapterPosition == itemCount - 1) {
            if (isRtl) {
                outRect.left = largeSpacing;
                outRect.right = smallSpacing;
                return;
            }
            outRect.left = smallSpacing;
            outRect.right = largeSpacing;
            return;
        }
        // Middle items get only the 8dp leading gap, and the trailing side is left for the next
        // item's gap.
        if (isRtl) {
            outRect.right = smallSpacing;
        } else {
            outRect.left = smallSpacing;
        }
    }
}
