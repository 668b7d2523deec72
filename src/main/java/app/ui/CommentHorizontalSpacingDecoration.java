/*
 * Adds horizontal spacing between items in a RecyclerView row, on top of the parent decoration's
 * offsets, and swaps sides for right-to-left layouts.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentHorizontalSpacingDecoration extends ItemSpacingDecoration5 {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        int defaultGap = DimensionUtils2.toPx(DpConverter2.toDp(10));
        int endGap = defaultGap;
        // The first item also gets a converted 16 on its start side; because of the else-if, a
        // list with a single item keeps the default end gap.
        if (position == 0) {
            if (RtlUtils7.isRtl(view.getContext())) {
                outRect.right = DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(16)));
            } else {
                outRect.left = DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(16)));
            }
        } else if (position == itemCount - 1) {
            endGap = DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(16)));
        }
        // Example with three items: position 2 gets 16 at its end and position 1 gets 10; in RTL
        // the end is the left side.
        if (RtlUtils7.isRtl(view.getContext())) {
            outRect.left = endGap;
        } else {
            outRect.right = endGap;
        }
    }
}
