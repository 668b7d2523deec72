/*
 * Spaces a horizontal row using a gap and an item width, both DpConverter2.toDp values rounded
 * once when the decoration is built. The first item gets 0 before it and a gap after, middle items
 * get a gap on each side, and the last item gets a gap before and, after it, the parent's measured
 * width minus itemWidth. RtlUtils4.isRtl() is asked without a context and swaps the two sides.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.math.MathKt;

/**
 * 横向列表间距装饰器（处理RTL布局）
 */
public final class ShelfSpacingDecoration extends ItemSpacingDecoration5 {

    public final int gap = MathKt.roundToInt(DpConverter2.toDp(4));
    public final int itemWidth = MathKt.roundToInt(DpConverter2.toDp(170));

    @Override
    public final void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int totalCount = state.getItemCount();
        int parentWidth = parent.getMeasuredWidth();

        Pair<Integer, Integer> spacing;
        if (position == 0) {
            spacing = new Pair<>(0, gap);
        } else if (position == totalCount - 1) {
            // Example: a parent measured at 1080 with itemWidth 510 gives a trailing offset of
            // 570. The gap is not subtracted here, and the value is negative when the parent is
            // narrower than itemWidth.
            spacing = new Pair<>(gap, parentWidth - itemWidth);
        } else {
            spacing = new Pair<>(gap, gap);
        }

        // RTL处理
        outRect.left = RtlUtils4.isRtl() ?
            spacing.getSecond().intValue() :
            spacing.getFirst().intValue();
            
        outRect.right = RtlUtils4.isRtl() ?
            spacing.getFirst().intValue() :
            spacing.getSecond().intValue();
    }
}
