/*
 * Item decoration that gives the RecyclerView item at layout position 0 a top gap and leaves every
 * other item flush.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class RecyclerFirstItemSpacingCopy extends RecyclerView.ItemDecoration {

    /**
     * Pixel value of 8 dp, rounded to the nearest integer and computed once in the static
     * initializer.
     */
    public static final int topSpacing = MathKt.roundToInt(DpConverter2.dp(8));

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int top;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        RecyclerView.LayoutParams lp = layoutParams instanceof RecyclerView.LayoutParams
                ? (RecyclerView.LayoutParams) layoutParams : null;
        // If the layout params are of another type, top becomes 0. The other three sides of
        // outRect are not touched.
        if (lp != null && lp.getViewLayoutPosition() == 0) {
            top = topSpacing;
        } else {
            top = 0;
        }
        outRect.top = top;
    }
}
