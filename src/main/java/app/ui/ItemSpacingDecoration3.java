/*
 * Spaces RecyclerView items: each normal item gets 3 dp on the left and right and 5 dp below, with
 * the dp values converted to pixels once at construction. Full-span items get zero on those three
 * sides.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration3 extends ItemDecorationBase {
    public final int horizontalSpacing = DimenUtils3.toInt(DpConverter.toPx(3));
    public final int verticalSpacing = DimenUtils3.toInt(DpConverter.toPx(5));

    @Override
    public void computeItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        // The super call runs first; only left, right and bottom are overwritten afterwards, so
        // the top offset it sets is kept.
        super.computeItemOffsets(outRect, view, parent, state);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Full-span items get no spacing
        if (layoutParams instanceof FullSpanLayoutParams && ((FullSpanLayoutParams) layoutParams).fullSpan) {
            // Top is not reset here, so a full-span item keeps whatever top offset the superclass
            // set.
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            return;
        }
        int spacing = horizontalSpacing;
        outRect.right = spacing;
        outRect.left = spacing;
        outRect.bottom = verticalSpacing;
    }
}
