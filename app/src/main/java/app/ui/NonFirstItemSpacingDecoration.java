/*
 * Adds spacing before every item except the first: on the left in left-to-right layouts and on the
 * right in right-to-left ones. The direction comes from the no-argument RtlUtils check rather than
 * from the view.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NonFirstItemSpacingDecoration extends ItemSpacingDecoration {
    public final int spacing;

    public NonFirstItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Position 0 leaves the rect exactly as passed in.
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        if (RtlUtils.isRtl()) {
            if (adapterPosition != 0) {
                rect.right = this.spacing;
            }
        } else if (adapterPosition != 0) {
            rect.left = this.spacing;
        }
    }
}
