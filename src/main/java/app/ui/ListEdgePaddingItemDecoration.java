/*
 * Pads list items sideways: a wide left pad on the very first item, a wide right pad on the last
 * item, and a narrower right pad between items.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ListEdgePaddingItemDecoration extends ItemSpacingDecoration5 {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        PowerList powerList2;
        int headerCount = parent instanceof PowerList ? ((PowerList) parent).getHeaderCount() : 0;
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        if (childAdapterPosition < headerCount) return;

        int listSize = 0;
        if (parent instanceof PowerList && (powerList2 = (PowerList) parent) != null) {
            List<DiffItem2> items = powerList2.getListItems();
            if (items != null) listSize = items.size();
        }

        // With no headers and three list items, positions 0, 1 and 2 get left values of 16, 0 and
        // 0 and right values of 8, 8 and 16 before conversion. A single item gets 16 on both
        // sides.
        int leftPadding = DimensionUtils2.toPx(DpConverter2.convert(childAdapterPosition == 0 ? 16 : 0));
        int rightPadding = DimensionUtils2.toPx(DpConverter2.convert(childAdapterPosition == listSize - 1 ? 16 : 8));
        outRect.set(leftPadding, 0, rightPadding, 0);
    }
}
