/*
 * Spaces grid cells below the headers. Outer cells get wider edge padding, every cell gets bottom
 * padding, and the first two cells after the headers get extra top space. Only views with
 * FullSpanLayoutParams are offset, and the header count comes from PowerList or is zero.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration2 extends ItemSpacingDecoration5 {
    /**
     * With outer 5 and inner 2.5, each screen edge gets 5 and two facing cells add 2.5 plus 2.5,
     * so every horizontal gap is equal.
     */
    public final int outerPadding = DimensionUtils2.toPx(DpConverter2.convert(5));
    public final int innerPadding = DimensionUtils2.toPx(DpConverter2.convert(2.5));
    public final int bottomPadding = DimensionUtils2.toPx(DpConverter2.convert(7));

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        PowerList powerList;
        if (recyclerView instanceof PowerList) {
            powerList = (PowerList) recyclerView;
        } else {
            powerList = null;
        }
        int headerCount = powerList != null ? powerList.getHeaderCount() : 0;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition < headerCount) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FullSpanLayoutParams) {
            FullSpanLayoutParams fullSpanLayoutParams = (FullSpanLayoutParams) layoutParams;
            int spanIndex = fullSpanLayoutParams.getSpanIndex();
            int i = 0;
            // The first row below the headers gets extra top space.
            if (childAdapterPosition < headerCount + 2) {
                // With headerCount 1, positions 1 and 2 get this top padding and position 3 gets
                // 0. The value is recomputed on every call.
                i = DimensionUtils2.toPx(DpConverter2.convert(8));
            }
            if (spanIndex == 0) {
                rect.set(this.outerPadding, i, this.innerPadding, this.bottomPadding);
            } else {
                rect.set(this.innerPadding, i, this.outerPadding, this.bottomPadding);
            }
        }
    }
}
