/*
 * Spaces horizontally listed items: the first gets edgeSpacing on its leading side, later items
 * get innerSpacing facing their predecessor, and the last also gets edgeSpacing on its trailing
 * side. Sides flip when RtlUtils4 reports RTL for the view's context, and each value passes
 * through DpConverter2.dpToPx and roundToInt.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

/**
 * 水平边缘装饰器
 */
public final class HorizontalEdgeDecoration2 extends ItemSpacingDecoration5 {
    public final int edgeSpacing;
    public final int innerSpacing;

    public HorizontalEdgeDecoration2(int edgeSpacing, int innerSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.innerSpacing = innerSpacing;
    }

    // 默认构造: (14, 2)
    public HorizontalEdgeDecoration2() {
        // Defaults are 14 for the edges and 2 between items.
        this(14, 2);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Context context = view.getContext();
        if (RtlUtils4.isRtl(context)) {
            int position = parent.getChildLayoutPosition(view);
            // A single item takes this branch, so it gets no trailing edge.
            if (position == 0) {
                outRect.left = 0;
                outRect.right = MathKt.roundToInt(DpConverter2.dpToPx(this.edgeSpacing));
            } else if (position != state.getItemCount() - 1) {
                outRect.left = 0;
                outRect.right = MathKt.roundToInt(DpConverter2.dpToPx(this.innerSpacing));
            } else {
                // RTL last item: innerSpacing on the right toward its predecessor, edgeSpacing on
                // the left as its trailing side.
                outRect.right = MathKt.roundToInt(DpConverter2.dpToPx(this.innerSpacing));
                outRect.left = MathKt.roundToInt(DpConverter2.dpToPx(this.edgeSpacing));
            }
        } else {
            int position = parent.getChildLayoutPosition(view);
            if (position == 0) {
                outRect.left = MathKt.roundToInt(DpConverter2.dpToPx(this.edgeSpacing));
                outRect.right = 0;
            } else if (position != state.getItemCount() - 1) {
                outRect.left = MathKt.roundToInt(DpConverter2.dpToPx(this.innerSpacing));
                outRect.right = 0;
            } else {
                outRect.left = MathKt.roundToInt(DpConverter2.dpToPx(this.innerSpacing));
                outRect.right = MathKt.roundToInt(DpConverter2.dpToPx(this.edgeSpacing));
            }
        }
    }
}
