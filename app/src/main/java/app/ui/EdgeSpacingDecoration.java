/*
 * Sets horizontal offsets from a spacing value given at construction, converted with
 * DpConverter2.toDp and rounded on each call. The first item gets left 0, the last item right 0,
 * and middle items the converted spacing on both sides.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

/**
 * 边缘感知间距装饰器，根据项目位置在边缘处设置不同间距
 */
public final class EdgeSpacingDecoration extends ItemSpacingDecoration5 {

    public final int spacing;

    public EdgeSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        int spacingPx = MathKt.roundToInt(DpConverter2.toDp(spacing));

        // Only one side is written for the first and last items. For example, with three items,
        // item 0 gets left 0 and its right keeps whatever the Rect already held.
        if (position == 0) {
            // First item - no left spacing
            outRect.left = 0;
        } else if (position == state.getItemCount() - 1) {
            // Last item - no right spacing
            outRect.right = 0;
        } else {
            // Middle items - normal spacing
            outRect.left = spacingPx;
            outRect.right = spacingPx;
        }
    }
}
