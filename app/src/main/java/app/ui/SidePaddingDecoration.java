/*
 * Widens the superclass offsets by 12 dp on both left and right for every item, through one shared
 * INSTANCE.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SidePaddingDecoration extends ItemSpacingDecoration {
    public static final SidePaddingDecoration INSTANCE = new SidePaddingDecoration();

    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Adds to the existing values rather than replacing them, and converts the size again on
        // each call.
        rect.left = rect.left + DimensionUtils.toPx(DpConverter.dpToPx((Integer) 12));
        rect.right += DimensionUtils.toPx(DpConverter.dpToPx((Integer) 12));
    }
}
