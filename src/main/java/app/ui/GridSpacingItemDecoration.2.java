/*
 * RecyclerView decoration that separates neighbouring items by spacingPx. It sets only the right
 * offset of each item's rectangle and leaves the other edges untouched.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends ItemSpacingDecoration {
    public final int spacingPx;

    public GridSpacingItemDecoration(int spacingPx) {
        this.spacingPx = spacingPx;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int itemPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerAdapter adapter = recyclerView.getAdapter();
        // Index of the last item: 5 items give 4. With no adapter the count counts as 0, which
        // gives -1.
        int itemCount = (adapter != null ? adapter.getItemCount() : 0) - 1;
        // Every item except the last gets spacing on its right edge.
        if (itemPosition != itemCount) {
            rect.right = this.spacingPx;
        }
    }
}
