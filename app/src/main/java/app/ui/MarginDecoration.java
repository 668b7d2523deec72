/*
 * Sets left and right offsets by adapter position, with 16 as the outer edge and 6 between items,
 * each passed through DpConverter2.toDp and rounded. A lone item gets 16 on both sides, the first
 * and last items get 16 only on their outer side, and the rest get 6 on both. RtlUtils4.isRtl on
 * the RecyclerView's context decides which side counts as outer.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

/**
 * 边距装饰器，为列表项添加左右边距，RTL模式下正确处理边界
 */
public final class MarginDecoration extends ItemSpacingDecoration5 {

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        int position = recyclerView.getChildAdapterPosition(view);
        int itemCount = recyclerState.getItemCount();
        boolean rtl = RtlUtils4.isRtl(recyclerView.getContext());
        Float edge = 16.0F;
        
        // The single-item case is tested first, so position 0 does not receive the first-item pair
        // of 16 and 6 when it is also the last item.
        if (itemCount == 1) {
            rect.left = MathKt.roundToInt(DpConverter2.toDp(edge));
            rect.right = MathKt.roundToInt(DpConverter2.toDp(edge));
        } else if (position == 0) {
            // First item
            rect.left = MathKt.roundToInt(rtl ? DpConverter2.toDp(Float.valueOf(6.0F)) : DpConverter2.toDp(edge));
            rect.right = MathKt.roundToInt(rtl ? DpConverter2.toDp(edge) : DpConverter2.toDp(Float.valueOf(6.0F)));
        } else if (position == itemCount - 1) {
            // Last item
            rect.left = MathKt.roundToInt(rtl ? DpConverter2.toDp(edge) : DpConverter2.toDp(Float.valueOf(6.0F)));
            rect.right = MathKt.roundToInt(rtl ? DpConverter2.toDp(Float.valueOf(6.0F)) : DpConverter2.toDp(edge));
        } else {
            // Middle items
            rect.left = MathKt.roundToInt(DpConverter2.toDp(6.0F));
            rect.right = MathKt.roundToInt(DpConverter2.toDp(6.0F));
        }
    }
}
