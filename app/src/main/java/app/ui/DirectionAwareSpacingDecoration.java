package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.math.MathKt;

public final class DirectionAwareSpacingDecoration extends ItemSpacingDecoration5 {

    public static final DirectionAwareSpacingDecoration INSTANCE = new DirectionAwareSpacingDecoration();

    // This decoration has no instance state, no constructor is needed.

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position -1 is not filtered out here.
        int position = parent.getChildAdapterPosition(view);
        boolean isRtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // Default spacing for all items
        Pair pair = new Pair(
            MathKt.roundToInt(DpConverter2.dp(4)),
            MathKt.roundToInt(DpConverter2.dp(4))
        );

        // Both sides default to 4dp.
        int leftSpacing = ((Number) pair.getFirst()).intValue();
        int rightSpacing = ((Number) pair.getSecond()).intValue();

        // Add larger margin to the first and last items
        if (position == 0) {
            // For the edge items, 12dp replaces the 4dp instead of adding to it. A single item
            // gets 12dp on both sides.
            leftSpacing = MathKt.roundToInt(DpConverter2.dp(12));
        }

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && position == adapter.getItemCount() - 1) {
            rightSpacing = MathKt.roundToInt(DpConverter2.dp(12));
        }

        // In RTL layout, left and right spacings need to be swapped
        if (isRtl) {
            int tempSpacing = leftSpacing;
            leftSpacing = rightSpacing;
            rightSpacing = tempSpacing;
        }

        rect.set(leftSpacing, 0, rightSpacing, 0);
    }
}
