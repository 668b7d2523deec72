/*
 * Adds extra space above the first item and below the last item of a RecyclerView by setting
 * offsets for each child as it is laid out. Items in between get no extra offset.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgePaddingDecoration extends RecyclerView.ItemDecoration {
    public final int topPadding;
    public final int bottomPadding;

    public EdgePaddingDecoration(int topPadding, int bottomPadding) {
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        // A view with no adapter position yields -1, so it matches neither edge.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            rect.top = this.topPadding;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && Integer.valueOf(layoutManager.getItemCount() - 1) != null) {
            RecyclerView.LayoutManager lastLayoutManager = recyclerView.getLayoutManager();
            // The last index is item count minus one: with 5 items, position 4 gets the bottom
            // padding. A single-item list gets both top and bottom.
            if (lastLayoutManager != null && childAdapterPosition == lastLayoutManager.getItemCount() - 1) {
                rect.bottom = this.bottomPadding;
            }
        }
    }
}
