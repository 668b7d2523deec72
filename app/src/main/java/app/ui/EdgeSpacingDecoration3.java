/*
 * Pads horizontal list items with a 4dp gap on both sides. The first and last items get an extra
 * 12dp on their outer side, and right-to-left layouts mirror which side that is, based on the
 * RecyclerView's own layout direction.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class EdgeSpacingDecoration3 extends ItemSpacingDecoration5 {
    /**
     * 4dp is converted and rounded to whole pixels once per instance.
     */
    public final int edgeSpacing = MathKt.roundToInt(DpConverter2.dp(4));

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position return early and leave the Rect unchanged.
        if (position < 0) return;

        boolean isRtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int leftSpacing = 0;
        int rightSpacing = 0;

        if (!isRtl) {
            if (position == 0) {
                leftSpacing = MathKt.roundToInt(DpConverter2.dp(12));
            } else {
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter != null && position == adapter.getItemCount() - 1) {
                    rightSpacing = MathKt.roundToInt(DpConverter2.dp(12));
                }
            }
        } else {
            // In RTL the first item's 12dp goes on the right and the last item's on the left.
            // Example: for the last of five items in LTR, left is round(4dp) and right is
            // round(4dp) + round(12dp).
            if (position == 0) {
                rightSpacing = MathKt.roundToInt(DpConverter2.dp(12));
            } else {
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter != null && position == adapter.getItemCount() - 1) {
                    leftSpacing = MathKt.roundToInt(DpConverter2.dp(12));
                }
            }
        }

        // 用 Rect.set 设置最终的内边距
        rect.set(
            edgeSpacing + leftSpacing,
            0,
            edgeSpacing + rightSpacing,
            0
        );
    }
}
