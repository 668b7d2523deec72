/*
 * Alternates horizontal offsets by the parity of the adapter position, using DpConverter2.toDp
 * values rounded to ints. Even positions get 16 on the left and 6 on the right, odd positions the
 * reverse, and both get a bottom of 16. When RtlUtils4.isRtl reports true, left and right are
 * swapped.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

/**
 * 网格布局间距装饰器，为网格中的项添加间距规则
 */
public final class GridItemDecoration extends ItemSpacingDecoration5 {

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        int position = recyclerView.getChildAdapterPosition(view);
        // This guard also keeps -1 % 2, which is -1 in Java, from reaching the odd branch.
        if (position < 0) {
            return;
        }
        // Example: position 5 gives 5 % 2 = 1, so the odd branch runs, giving left 6 and right 16
        // in LTR.
        int index = position % 2;
        if (index == 0) {
            // Even position
            if (RtlUtils4.isRtl(view.getContext())) {
                rect.right = MathKt.roundToInt(DpConverter2.toDp(16));
                rect.left = MathKt.roundToInt(DpConverter2.toDp(6));
            } else {
                rect.left = MathKt.roundToInt(DpConverter2.toDp(16));
                rect.right = MathKt.roundToInt(DpConverter2.toDp(6));
            }
            rect.bottom = MathKt.roundToInt(DpConverter2.toDp(16));
        } else {
            // Odd position
            if (RtlUtils4.isRtl(view.getContext())) {
                rect.right = MathKt.roundToInt(DpConverter2.toDp(6));
                rect.left = MathKt.roundToInt(DpConverter2.toDp(16));
            } else {
                rect.left = MathKt.roundToInt(DpConverter2.toDp(6));
                rect.right = MathKt.roundToInt(DpConverter2.toDp(16));
            }
            rect.bottom = MathKt.roundToInt(DpConverter2.toDp(16));
        }
    }
}
