/*
 * Computes RecyclerView item offsets for a two-column grid, adding 8dp spacing after the parent's
 * offsets; even adapter positions form the left column.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemDecoration3 extends ItemSpacingDecoration5 {
    // Two-column grid: spacing right of the left column and below every row but the last.
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A negative position means the view has no adapter item, so only the parent's offsets are
        // kept.
        if (childAdapterPosition < 0) {
            return;
        }
        if (childAdapterPosition % 2 == 0) {
            rect.right = DensityUtils9.dpToPx(8.0);
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // With an even count the last row holds two items: for 6 items, positions 4 and 5 get no
        // bottom spacing. A null adapter counts as 0 items and takes this branch.
        if ((adapter != null ? adapter.getItemCount() : 0) % 2 == 0) {
            RecyclerView.Adapter<?> lastRowAdapter = recyclerView.getAdapter();
            if (lastRowAdapter != null && childAdapterPosition + 1 == lastRowAdapter.getItemCount()) {
                return;
            }
            RecyclerView.Adapter<?> secondLastAdapter = recyclerView.getAdapter();
            if (secondLastAdapter != null && childAdapterPosition + 2 == secondLastAdapter.getItemCount()) {
                return;
            }
            rect.bottom = DensityUtils9.dpToPx(8.0);
            return;
        }
        // With an odd count the last row holds one item: for 5 items, only position 4 skips the
        // bottom spacing.
        RecyclerView.Adapter<?> lastItemAdapter = recyclerView.getAdapter();
        if (lastItemAdapter != null && childAdapterPosition + 1 == lastItemAdapter.getItemCount()) {
            return;
        }
        rect.bottom = DensityUtils9.dpToPx(8.0);
    }
}
