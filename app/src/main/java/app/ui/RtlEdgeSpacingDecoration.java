/*
 * Puts an 8 dp gap on the start side of every item except the first, whose start side is zeroed;
 * the end side keeps the superclass value.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RtlEdgeSpacingDecoration extends ItemSpacingDecoration {
    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // The layout direction is read from the list itself.
        boolean isRtl = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            if (isRtl) {
                rect.right = 0;
                return;
            } else {
                rect.left = 0;
                return;
            }
        }
        // The int cast truncates the dp result to whole pixels.
        int dpToPx = (int) DpConverter.dpToPx(8);
        if (isRtl) {
            rect.right = dpToPx;
        } else {
            rect.left = dpToPx;
        }
    }
}
