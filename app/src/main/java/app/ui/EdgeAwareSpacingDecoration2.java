/*
 * Offsets each item by half the spacing on its inner sides and gives the first and last items
 * startEdge and endEdge on their outer sides, swapping left and right when the parent is RTL.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 边缘感知间距装饰器
 */
public final class EdgeAwareSpacingDecoration2 extends ItemSpacingDecoration5 {
    public final int spacing;
    public final int startEdge;
    public final int endEdge;

    public EdgeAwareSpacingDecoration2(int spacing, int startEdge, int endEdge) {
        this.spacing = spacing;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // Views with no adapter position (-1), or an empty state, keep the rect unchanged.
        if (position == -1) return;
        if (itemCount == 0) return;

        boolean isRtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Integer division: spacing 9 gives 4 per side, so neighbours sit 8 apart.
        int halfSpacing = this.spacing / 2;

        if (!isRtl) {
            // LTR
            if (position == 0) {
                // A single item matches position 0 first, so endEdge is never used and its
                // trailing side gets halfSpacing.
                outRect.left = this.startEdge;
                outRect.right = halfSpacing;
            } else if (position == itemCount - 1) {
                outRect.left = halfSpacing;
                outRect.right = this.endEdge;
            } else {
                outRect.left = halfSpacing;
                outRect.right = halfSpacing;
            }
        } else {
            // RTL
            if (position == 0) {
                outRect.left = halfSpacing;
                outRect.right = this.startEdge;
            } else if (position == itemCount - 1) {
                outRect.left = this.endEdge;
                outRect.right = halfSpacing;
            } else {
                outRect.left = halfSpacing;
                outRect.right = halfSpacing;
            }
        }
    }
}
