/*
 * Gives every item equal left and right offsets of 2, each passed through DpConverter2.dpToPx and
 * rounded, so two neighbouring items end up separated by twice that amount.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class HorizontalPaddingDecoration extends ItemSpacingDecoration5 {
    public HorizontalPaddingDecoration() {
        super();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Converted again on each call rather than cached; top and bottom are never written.
        Integer horizontalDp = 2;
        
        int leftPadding = MathKt.roundToInt(DpConverter2.dpToPx(horizontalDp));
        outRect.left = leftPadding;
        
        int rightPadding = MathKt.roundToInt(DpConverter2.dpToPx(horizontalDp));
        outRect.right = rightPadding;
    }
}
