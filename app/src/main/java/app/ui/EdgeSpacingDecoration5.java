/*
 * Adds horizontal edge spacing to RecyclerView items on top of the offsets ItemSpacingDecoration5
 * sets; the leading flag picks the left side when true and the right side when false.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration5 extends ItemSpacingDecoration5 {
    public final boolean leading;

    public EdgeSpacingDecoration5(boolean leading) {
        this.leading = leading;
    }

    // The last item gets a wider spacing than the others.
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A negative position, such as RecyclerView.NO_POSITION, means the view is not bound to an
        // adapter item, so only the parent's offsets apply.
        if (childAdapterPosition < 0) {
            return;
        }
        // A null adapter counts as not-last; with 5 items, positions 0 to 3 get 8dp and position 4
        // gets 16dp.
        if (recyclerView.getAdapter() == null || childAdapterPosition + 1 != recyclerView.getAdapter().getItemCount()) {
            if (this.leading) {
                rect.left = DensityUtils9.dpToPx(8.0);
                return;
            } else {
                rect.right = DensityUtils9.dpToPx(8.0);
                return;
            }
        }
        if (this.leading) {
            rect.left = DensityUtils9.dpToPx(16.0);
        } else {
            rect.right = DensityUtils9.dpToPx(16.0);
        }
    }
}
