/*
 * Gives every item fixed pixel offsets: 12 left and right, 40 top, 20 bottom.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FixedPaddingDecoration extends ItemSpacingDecoration5 {

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Overwrites all four sides, replacing whatever super set.
        rect.set(12, 40, 12, 20);
    }

}
