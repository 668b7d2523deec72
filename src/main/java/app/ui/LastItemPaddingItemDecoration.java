/*
 * Offsets grid cells below the headers and gives the final item a tall bottom margin, while other
 * items get a small one. Full-span cells get top space instead of side space. Span-0 cells pad
 * their right side and other spans pad their left. Views without FullSpanLayoutParams get nothing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class LastItemPaddingItemDecoration extends ItemSpacingDecoration5 {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        PowerList powerList2;
        int headerCount = parent instanceof PowerList ? ((PowerList) parent).getHeaderCount() : 0;
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        if (childAdapterPosition < headerCount) return;

        // listSize stays 0 when there is no PowerList or no item list, and then only position -1
        // would count as the last item.
        int listSize = 0;
        if (parent instanceof PowerList && (powerList2 = (PowerList) parent) != null) {
            List<DiffItem2> items = powerList2.getListItems();
            if (items != null) listSize = items.size();
        }

        int sidePadding = DimensionUtils2.toPx(DpConverter2.convert(2));
        int bottomPadding;
        // The last item is matched by adapter position: with 10 list items, position 9 gets the 40
        // value and every other position gets 4.
        if (childAdapterPosition == listSize - 1) {
            bottomPadding = DimensionUtils2.toPx(DpConverter2.convert(40));
        } else {
            bottomPadding = DimensionUtils2.toPx(DpConverter2.convert(4));
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        FullSpanLayoutParams params = (layoutParams instanceof FullSpanLayoutParams)
                ? (FullSpanLayoutParams) layoutParams : null;

        if (params != null) {
            if (params.isFullSpan) {
                // The top gap is skipped only at position 0.
                int topPadding = childAdapterPosition > 0
                        ? DimensionUtils2.toPx(DpConverter2.convert(4)) : 0;
                outRect.set(0, topPadding, 0, bottomPadding);
            } else if (params.getSpanIndex() == 0) {
                outRect.set(0, 0, sidePadding, bottomPadding);
            } else {
                outRect.set(sidePadding, 0, 0, bottomPadding);
            }
        }
    }
}
