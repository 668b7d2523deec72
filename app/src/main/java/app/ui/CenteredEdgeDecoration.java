/*
 * Spaces items by writing margins into each child's layout params instead of the offset rect, then
 * lets the superclass fill the rect. The first and last items get an extra margin on their outer
 * side equal to the offset that would center them in the list. Every other item gets spacing on
 * both sides. Left and right swap in right-to-left layouts.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class CenteredEdgeDecoration extends ItemSpacingDecoration {
    /**
     * The only constructor fixes both edge margins at 0, so edge margins come from centering
     * alone.
     */
    public final int leadingMargin;
    public final int trailingMargin;
    public final int spacing;

    public CenteredEdgeDecoration(int spacing) {
        this.leadingMargin = 0;
        this.trailingMargin = 0;
        this.spacing = spacing;
    }

    // Offset that centers the measured view horizontally inside the recycler view.
    public static int getCenteredOffset(RecyclerView recyclerView, View view) {
        // Uses the laid-out width, falling back to the measured width before the first layout.
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural width. Example:
        // a list width of 1080 and a view width of 200 give 540 - 100 = 440.
        int width = recyclerView.getWidth() != 0 ? recyclerView.getWidth() : recyclerView.getMeasuredWidth();
        view.measure(0, 0);
        int measuredWidth = view.getMeasuredWidth();
        return (width / 2) - (measuredWidth / 2);
    }

    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int itemCount;
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            itemCount = 0;
        } else {
            itemCount = adapter.getItemCount();
        }
        // A one-item list takes only this branch, so its single item gets the centering margin on
        // its start side and spacing on its end side.
        if (adapterPosition == 0) {
            int centeredOffset = getCenteredOffset(recyclerView, view);
            if (RtlUtils.isRtl()) {
                layoutParams.setMargins(this.spacing, 0, this.leadingMargin + centeredOffset, 0);
            } else {
                layoutParams.setMargins(this.leadingMargin + centeredOffset, 0, this.spacing, 0);
            }
        } else if (adapterPosition == itemCount - 1) {
            int centeredOffset = getCenteredOffset(recyclerView, view);
            if (RtlUtils.isRtl()) {
                layoutParams.setMargins(this.trailingMargin + centeredOffset, 0, this.spacing, 0);
            } else {
                layoutParams.setMargins(this.spacing, 0, this.trailingMargin + centeredOffset, 0);
            }
        } else {
            view.measure(0, 0);
            layoutParams.setMargins(this.spacing, 0, this.spacing, 0);
        }
        // Margins are pushed back to the view before the superclass computes the rect.
        ViewUtils.applyLayoutParams(view, layoutParams);
        super.getItemOffsets(outRect, view, recyclerView, state);
    }
}
