/*
 * Adds horizontal gaps around RecyclerView items. Inner items get half the spacing on each side,
 * so two neighbours together leave one full gap, and the last item gets a full gap on its right.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration18 extends ItemSpacingDecoration5 {
    public int spacingPx;
    public int spacingDp;
    public final boolean includeEdge;

    public SpacingItemDecoration18(int spacingDp, boolean includeEdge) {
        this.includeEdge = includeEdge;
        // Pixels are computed once here, so assigning spacingDp later does not change spacingPx.
        this.spacingPx = DensityUtils5.toPx(spacingDp);
        this.spacingDp = spacingDp;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            // With a single item this branch wins, so its right side gets only half the spacing.
            // Example: 10 px spacing gives left 10 (or 0 without includeEdge) and right 5.
            rect.left = this.includeEdge ? this.spacingPx : 0;
            rect.right = this.spacingPx / 2;
        } else {
            RecyclerView.Adapter adapter = parent.getAdapter();
            // A null adapter, or a position of -1 for a view with no adapter position, falls
            // through to the inner half-and-half case.
            if (adapter != null && position == adapter.getItemCount() - 1) {
                rect.left = this.spacingPx / 2;
                rect.right = this.spacingPx;
            } else {
                rect.left = this.spacingPx / 2;
                rect.right = this.spacingPx / 2;
            }
        }

    }
}
