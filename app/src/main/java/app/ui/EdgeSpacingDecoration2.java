/*
 * Puts a 4dp gap after every item of a row except the last, so the gap appears only between
 * neighbours.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class EdgeSpacingDecoration2 extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // This holds the last index. A missing adapter counts as zero items and gives -1, so every
        // view returns early. With 5 items it is 4, and positions 0 to 3 get the gap.
        int itemCount = (adapter != null ? adapter.getItemCount() : 0) - 1;

        if (childAdapterPosition >= itemCount) return;

        // The 4dp gap goes on each item's trailing side.
        boolean isRtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (!isRtl) {
            rect.right = MathKt.roundToInt(DpConverter2.dpToPx(4));
        } else {
            rect.left = MathKt.roundToInt(DpConverter2.dpToPx(4));
        }
    }
}
