/*
 * Sets vertical gaps between RecyclerView items: adapter position 0 gets a 0 dp top and an 8 dp
 * bottom, and every other item gets a 4 dp bottom.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration6 extends ItemSpacingDecoration5 {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = DimenUtils2.toPx(DpConverter2.toDp(0));
            rect.bottom = DimenUtils2.toPx(DpConverter2.toDp(8));
            return;
        }
        // Only bottom is written for non-first items; their top, left and right are left as the
        // passed Rect holds them.
        rect.bottom = DimenUtils2.toPx(DpConverter2.toDp(4));
    }
}
