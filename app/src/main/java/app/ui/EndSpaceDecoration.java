/*
 * Adds spacing on the end side of every item except the adapter's last one: right in left-to-right
 * layouts and left in right-to-left ones.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EndSpaceDecoration extends ItemSpacingDecoration {
    public final int spacing;

    public EndSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter there is no last item to exempt, so every item gets the spacing; the
        // other sides of the rect stay as passed in.
        if (adapter == null || adapterPosition != adapter.getItemCount() - 1) {
            if (RtlUtils.isRtl()) {
                outRect.left = this.spacing;
            } else {
                outRect.right = this.spacing;
            }
        }
    }
}
