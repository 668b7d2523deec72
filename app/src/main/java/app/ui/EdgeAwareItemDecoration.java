/*
 * Chooses offsets by adapter position, each value passed through DpConverter2.toDp and rounded.
 * The first item gets 16 on its outer side and 6 inside, the last item the mirror of that, and
 * middle items 6 on both sides. Every item gets a bottom of 16. When RtlUtils4.isRtl reports true,
 * left and right are swapped, so the 16 stays on the side where the row begins or ends.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

/**
 * 边缘感知的项目装饰器，为第一个和最后一个项目提供边缘特殊处理
 */
public final class EdgeAwareItemDecoration extends ItemSpacingDecoration5 {

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        Context context = view.getContext();
        // Returns before any offset is set, since every branch below passes this context to
        // RtlUtils4.isRtl.
        if (context == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(view);
        int itemCount = recyclerState.getItemCount();
        
        // A negative position, such as RecyclerView.NO_POSITION (-1), leaves the Rect unchanged.
        if (position < 0) {
            return;
        }
        
        // With a single item, position 0 is also itemCount - 1, but this branch is tested first,
        // so that item gets first-item offsets (16 outer, 6 inner), not 16 on both sides.
        if (position == 0) {
            // First item
            if (RtlUtils4.isRtl(context)) {
                rect.right = MathKt.roundToInt(DpConverter2.toDp(16));
                rect.left = MathKt.roundToInt(DpConverter2.toDp(6));
            } else {
                rect.left = MathKt.roundToInt(DpConverter2.toDp(16));
                rect.right = MathKt.roundToInt(DpConverter2.toDp(6));
            }
            rect.bottom = MathKt.roundToInt(DpConverter2.toDp(16));
        } else if (position == itemCount - 1) {
            // Last item
            if (RtlUtils4.isRtl(context)) {
                rect.right = MathKt.roundToInt(DpConverter2.toDp(6));
                rect.left = MathKt.roundToInt(DpConverter2.toDp(16));
            } else {
                rect.left = MathKt.roundToInt(DpConverter2.toDp(6));
                rect.right = MathKt.roundToInt(DpConverter2.toDp(16));
            }
            rect.bottom = MathKt.roundToInt(DpConverter2.toDp(16));
        } else {
            // Middle items
            if (RtlUtils4.isRtl(context)) {
                rect.right = MathKt.roundToInt(DpConverter2.toDp(6));
                rect.left = MathKt.roundToInt(DpConverter2.toDp(6));
            } else {
                rect.left = MathKt.roundToInt(DpConverter2.toDp(6));
                rect.right = MathKt.roundToInt(DpConverter2.toDp(6));
            }
            rect.bottom = MathKt.roundToInt(DpConverter2.toDp(16));
        }
    }
}
