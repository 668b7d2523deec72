/*
 * Gives only the item at adapter position 0 a left offset of 12, passed through
 * DpConverter2.dpToPx and rounded; every other item's offsets are left as they came in.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class FirstItemStartDecoration extends ItemSpacingDecoration5 {
    public FirstItemStartDecoration() {
        super();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        
        // Only position 0 passes all three tests, and a view reported at -1 (no adapter position)
        // does not.
        if (position != -1 && position <= 0 && position == 0) {
            Integer spacingValue = 12;
            outRect.left = MathKt.roundToInt(DpConverter2.dpToPx(spacingValue));
        }
    }
}
