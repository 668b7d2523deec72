/*
 * Item decoration that applies the parent's offsets to every item except the last one in the
 * content adapter, so no gap is added after the final row.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemSpacingDecoration extends SpacingItemDecoration17 {
    public final ContentAdapter adapter;

    public LastItemSpacingDecoration(int color, ContentAdapter contentAdapter, int marginStart, int marginEnd) {
        super(color, 1, 1, marginStart, marginEnd);
        this.adapter = contentAdapter;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerViewState recyclerViewState) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Example: with 5 items, positions 0 to 3 get offsets. Position 4, and a view with no
        // adapter position (-1), get nothing from this decoration.
        if (childAdapterPosition >= 0 && childAdapterPosition < this.adapter.getItemCount() - 1) {
            this.adapter.getClass();
            super.getItemOffsets(rect, view, recyclerView, recyclerViewState);
        }
    }
}
