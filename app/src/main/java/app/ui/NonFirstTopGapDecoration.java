/*
 * Adds topGap pixels above every item after the first, while a view at position 0 or with no
 * adapter position (-1) gets no inset.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NonFirstTopGapDecoration extends ItemSpacingDecoration5 {
    public final int topGap;

    public NonFirstTopGapDecoration(int i) {
        this.topGap = i;
    }

    @Override // app.ui.ItemSpacingDecoration5
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == -1) {
            return;
        }
        if (childAdapterPosition > 0) {
            rect.top = this.topGap;
        }
    }
}
