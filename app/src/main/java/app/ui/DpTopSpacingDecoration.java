/*
 * Puts a top inset of topSpacingDp, converted to pixels for the view's context, above every item
 * except adapter position 0, so gaps appear only between items.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DpTopSpacingDecoration extends ItemSpacingDecoration5 {
    public final int topSpacingDp;

    public DpTopSpacingDecoration(int i) {
        this.topSpacingDp = i;
    }

    @Override // app.ui.ItemSpacingDecoration5
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // With no adapter the method returns early and leaves the rect untouched.
        if (recyclerView.getAdapter() == null || recyclerView.getChildAdapterPosition(view) == 0) {
            return;
        }
        Context context = view.getContext();
        rect.top = (int) ViewVisibility4.dpToPx(this.topSpacingDp, context);
    }
}
