/*
 * Sets only the bottom spacing of recommend list items; left, right and top offsets are left
 * untouched.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class RecommendItemDecoration extends ItemSpacingDecoration5 {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Adapter position 0 gets 8dp and every other position 4dp, each converted to pixels and
        // rounded; a view with no adapter position (-1) falls into the 4dp branch.
        if (position == 0) {
            outRect.bottom = MathKt.roundToInt(DpConverter2.dpToPx(8));
        } else {
            outRect.bottom = MathKt.roundToInt(DpConverter2.dpToPx(4));
        }
    }
}
