/*
 * Replaces the superclass offsets for every item with a 4 dp inset on left and right and zero top
 * and bottom, truncated to whole pixels. Adjacent items therefore end up 8 dp apart.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalInsetDecoration extends ItemSpacingDecoration {
    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        recyclerView.getChildAdapterPosition(view);
        rect.set((int) DisplayUtils.dpToPx(4.0f), 0, (int) DisplayUtils.dpToPx(4.0f), 0);
    }
}
