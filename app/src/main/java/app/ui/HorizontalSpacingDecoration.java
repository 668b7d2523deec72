/*
 * Spaces a row with outerSpacing at both ends and full innerSpacing on each inner side of every
 * item, so neighbours end up twice innerSpacing apart; sides mirror in RTL.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int innerSpacing;
    public final int outerSpacing;

    public HorizontalSpacingDecoration(int innerSpacing, int outerSpacing) {
        this.innerSpacing = innerSpacing;
        this.outerSpacing = outerSpacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean isRtl = RtlUtils4.isRtl(view.getContext());
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();

        // Without an adapter nothing is set.
        if (adapter != null) {
            int lastIndex = Integer.valueOf(adapter.getItemCount());

            // Position 0 wins over the last-index test, so a single item gets the first-item
            // layout; lastIndex is reduced from the count only on this path.
            if (position != 0) {
                lastIndex--;
                if (position == lastIndex) {
                    if (isRtl) {
                        rect.left = this.outerSpacing;
                        rect.right = this.innerSpacing;
                    } else {
                        rect.right = this.outerSpacing;
                        rect.left = this.innerSpacing;
                    }
                } else {
                    // Example: inner 8 and outer 16 in left-to-right give 16|8 for the first item,
                    // 8|8 between and 8|16 for the last, so neighbours are 16 apart.
                    rect.left = this.innerSpacing;
                    rect.right = this.innerSpacing;
                }
            } else if (!isRtl) {
                rect.left = this.outerSpacing;
                rect.right = this.innerSpacing;
            } else {
                rect.right = this.outerSpacing;
                rect.left = this.innerSpacing;
            }
        }
    }
}
