/*
 * Adds leftSpacing pixels to the left of every item except the one at adapter position 0, so there
 * are gaps between items but none before the first.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeftSpacingDecoration extends ItemSpacingDecoration5 {
    public final int leftSpacing;

    public LeftSpacingDecoration(int i) {
        this.leftSpacing = i;
    }

    @Override // app.ui.ItemSpacingDecoration5
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            rect.left = this.leftSpacing;
        }
    }
}
