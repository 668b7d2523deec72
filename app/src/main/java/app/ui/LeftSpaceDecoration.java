/*
 * RecyclerView decoration that insets every item on its left side by the fixed amount given to the
 * constructor.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeftSpaceDecoration extends ItemSpacingDecoration5 {
    public final int $spacing;

    public LeftSpaceDecoration(int i) {
        this.$spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        // Other sides keep their passed-in values.
        rect.left = this.$spacing;
    }
}
