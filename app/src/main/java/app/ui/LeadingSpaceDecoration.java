/*
 * Puts spacing on the start side of every item except the first: left in left-to-right layouts and
 * right in right-to-left ones, with the direction taken from the view's context. The first item
 * keeps the rect as passed in.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeadingSpaceDecoration extends ItemSpacingDecoration {
    public final int spacing;

    public LeadingSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            boolean isRtl = RtlUtils.isRtl(view.getContext());
            if (!isRtl) {
                outRect.left = this.spacing;
            } else {
                outRect.right = this.spacing;
            }
        }
    }
}
