/*
 * Spaces a row so its outer edges get outerSpacing and each gap between neighbours totals
 * innerSpacing, half on each side; RtlUtils4.isRtl swaps left and right.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HalfInnerSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int innerSpacing;
    public final int outerSpacing;

    public HalfInnerSpacingDecoration(int innerSpacing, int outerSpacing) {
        this.innerSpacing = innerSpacing;
        this.outerSpacing = outerSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        // Position 0 is checked before the last position, so a lone item gets outerSpacing only on
        // its leading edge and half the inner spacing on the other.
        if (childAdapterPosition == 0) {
            if (RtlUtils4.isRtl(view.getContext())) {
                outRect.left = this.innerSpacing / 2;
                outRect.right = this.outerSpacing;
            } else {
                outRect.left = this.outerSpacing;
                outRect.right = this.innerSpacing / 2;
            }
        } else {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null && childAdapterPosition == adapter.getItemCount() - 1) {
                if (RtlUtils4.isRtl(view.getContext())) {
                    outRect.left = this.outerSpacing;
                    outRect.right = this.innerSpacing / 2;
                } else {
                    outRect.left = this.innerSpacing / 2;
                    outRect.right = this.outerSpacing;
                }
            } else {
                // Example: inner 10 and outer 16 give 16|5 for the first item, 5|5 in the middle
                // and 5|16 for the last, so every gap is 10. An odd inner of 9 gives 4 per side
                // and gaps of 8.
                outRect.right = outRect.left = this.innerSpacing / 2;
            }
        }
    }
}
