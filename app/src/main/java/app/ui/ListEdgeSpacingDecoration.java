/*
 * Splits spacing evenly between neighbouring items while keeping the first item's left inset and
 * the last item's right inset at zero.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListEdgeSpacingDecoration extends ItemSpacingDecoration5 {
    public final int spacing = DensityUtils5.dpToPx(0);

    @Override // app.ui.ItemSpacingDecoration5
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            rect.left = 0;
            rect.right = this.spacing / 2;
        } else {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Without an adapter the count is 0 and the last index is -1, which only a view with
            // no adapter position can match.
            if (childAdapterPosition == (adapter != null ? adapter.getItemCount() : 0) - 1) {
                rect.left = this.spacing / 2;
                rect.right = 0;
                return;
            }
            // Middle items get half on each side, so two neighbours together make one full
            // spacing.
            int i = this.spacing;
            rect.right = i / 2;
            rect.left = i / 2;
        }
    }
}
