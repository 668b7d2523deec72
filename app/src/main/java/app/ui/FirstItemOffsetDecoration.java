/*
 * Pads the first item so it sits centred in the list width, and gives the last item the same
 * padding on its far side; sides swap when DisplayUtils3.isRtl() is true.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstItemOffsetDecoration extends RecyclerView.ItemDecoration {
    /**
     * Written when position 0 gets its offsets and read for the last position, so the last item
     * depends on the first having been offset earlier; until then the value is 0.
     */
    public int firstItemOffset;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == -1) return;

        if (DisplayUtils3.isRtl()) {
            if (childAdapterPosition == 0) {
                // Example: a 1080px parent and a 600px item give (1080 - 600) / 2 = 240 on the
                // leading side.
                this.firstItemOffset = (parent.getWidth() - view.getLayoutParams().width) / 2;
                rect.right = this.firstItemOffset;
            } else if (state.getItemCount() > 1 && childAdapterPosition == state.getItemCount() - 1) {
                rect.left = this.firstItemOffset;
            }
        } else {
            if (childAdapterPosition == 0) {
                this.firstItemOffset = (parent.getWidth() - view.getLayoutParams().width) / 2;
                rect.left = this.firstItemOffset;
            } else if (state.getItemCount() > 1 && childAdapterPosition == state.getItemCount() - 1) {
                rect.right = this.firstItemOffset;
            }
        }
    }
}
