package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Splits the spacing between the left and right offsets, giving any rounding
 * remainder to the left side.
 */
public final class HalfSpaceItemDecoration extends ItemSpacingDecoration5 {

    public final float spacing;

    public HalfSpaceItemDecoration(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top and bottom offsets are left unchanged.
        float leftOffset = spacing / 2;
        int leftInt = (int) leftOffset;
        outRect.left = leftInt;
        outRect.right = (int) (spacing / 2);
        // Truncation can drop up to 1px. For example, spacing 5 gives 2 + 2, so left becomes 3.
        if (outRect.right + leftInt < spacing) {
            outRect.left = leftInt + 1;
        }
    }

}
