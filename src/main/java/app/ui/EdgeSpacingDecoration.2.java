/*
 * Gives a horizontal row a 12 dp gap at both outer ends and 8 dp between items. The 8 dp sits on
 * the end side of each item, and the first item also takes the leading edge. Left and right swap
 * in right-to-left layouts.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration extends ItemSpacingDecoration {
    /**
     * Both fields are static, so the two pixel sizes are computed once when the class loads and
     * shared by all instances.
     */
    public static final int spacing = DimensionUtils.toPx(DpConverter.dpToPx(8));
    public static final int edgeSpacing = DimensionUtils.toPx(DpConverter.dpToPx(12));

    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerAdapter adapter = recyclerView.getAdapter();
        // There is no superclass call, so with a null adapter the rect is left as passed in.
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            boolean isRtl = RtlUtils.isRtl(view.getContext());
            // Example in left-to-right with 3 items: item 0 gets left 12 dp and right 8 dp, item 1
            // gets right 8 dp, and item 2 gets right 12 dp. A single item takes only this branch,
            // so its end side gets 8 dp, not 12.
            if (adapterPosition == 0) {
                if (isRtl) {
                    rect.right = edgeSpacing;
                    rect.left = spacing;
                    return;
                }
                rect.left = edgeSpacing;
                rect.right = spacing;
            } else if (adapterPosition == itemCount - 1) {
                if (isRtl) {
                    rect.left = edgeSpacing;
                } else {
                    rect.right = edgeSpacing;
                }
            } else if (isRtl) {
                rect.left = spacing;
            } else {
                rect.right = spacing;
            }
        }
    }
}
