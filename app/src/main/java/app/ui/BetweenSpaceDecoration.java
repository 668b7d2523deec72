/*
 * Gives each item except the last a gap of spacing on its end side, right in left-to-right and
 * left in right-to-left, so space falls only between neighbouring items.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BetweenSpaceDecoration extends ItemSpacingDecoration {
    public final int spacing;

    public BetweenSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The count comes from the layout State, not the adapter; the last item gets zero side
        // offsets, and its top and bottom stay as passed in.
        if (recyclerView.getChildAdapterPosition(view) >= state.getItemCount() - 1) {
            outRect.right = 0;
            outRect.left = 0;
        } else if (RtlUtils.isRtl()) {
            outRect.left = this.spacing;
        } else {
            outRect.right = this.spacing;
        }
    }
}
