/*
 * Keeps the superclass offsets for all items but replaces the first item's whole rect with an 8 dp
 * top gap and zero for the sides and bottom.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstItemTopSpacingDecoration extends ItemSpacingDecoration {
    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            rect.set(0, (int) ViewUtils.dpToPx(8.0f, view.getContext()), 0, 0);
        }
    }
}
