/*
 * Adds 16dp, converted to pixels and rounded, above the first item and below the last item of a
 * vertical list; items in between get no offset.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class DefaultVerticalSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int topSpacing = 16;
    public final int bottomSpacing = 16;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        // Views with no adapter position (RecyclerView.NO_POSITION, -1) get no offset.
        if (childAdapterPosition == -1) return;

        // Position 0 is tested first, so a list with a single item gets only the top spacing.
        if (childAdapterPosition == 0) {
            outRect.top = MathKt.roundToInt(DpConverter2.dpToPx(this.topSpacing));
        } else {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null && childAdapterPosition == adapter.getItemCount() - 1) {
                outRect.bottom = MathKt.roundToInt(DpConverter2.dpToPx(this.bottomSpacing));
                return;
            }
        }
    }
}
