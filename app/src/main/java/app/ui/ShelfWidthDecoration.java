/*
 * Spaces a horizontal row with a fixed gap. The first item gets 0 before and a gap after, middle
 * items get a gap on each side, and the last item gets a gap before and, after it, the parent's
 * measured width minus the item's width minus one gap. The gap and both fallback widths are
 * computed once in the constructor, and the sides are swapped when RtlUtils4.isRtl() reports true.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.math.MathKt;

/**
 * 横向列表间距装饰器，按项目宽度留出末尾空间
 */
public final class ShelfWidthDecoration extends ItemSpacingDecoration5 {

    public final boolean isCompact;
    public final int gap;
    public final int defaultWidth;
    public final int compactWidth;

    public ShelfWidthDecoration(boolean isCompact) {
        this.isCompact = isCompact;
        this.gap = MathKt.roundToInt(DpConverter2.toDp(4));
        this.defaultWidth = MathKt.roundToInt(DpConverter2.toDp(170));
        this.compactWidth = MathKt.roundToInt(DpConverter2.toDp(150));
    }

    @Override
    public final void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int totalCount = state.getItemCount();
        int parentWidth = parent.getMeasuredWidth();
        int itemWidth = view.getMeasuredWidth();

        // A view that has not been measured yet reports 0, so isCompact picks a fallback:
        // compactWidth from 150 or defaultWidth from 170, each passed through DpConverter2.toDp.
        if (itemWidth <= 0) {
            itemWidth = isCompact ? compactWidth : defaultWidth;
        }

        Pair<Integer, Integer> spacing;
        if (position == 0) {
            spacing = new Pair<>(0, gap);
        } else if (position == totalCount - 1) {
            // Example: parentWidth 1000, itemWidth 400 and gap 10 give a trailing offset of 590.
            spacing = new Pair<>(gap, parentWidth - itemWidth - gap);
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
