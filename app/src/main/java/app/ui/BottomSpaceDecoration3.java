/*
 * RecyclerView decoration that reserves the same fixed gap under every item, sized by the
 * constructor value.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpaceDecoration3 extends ItemSpacingDecoration5 {
    public final int $spacing;

    public BottomSpaceDecoration3(int i) {
        this.$spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        // Left, top and right stay as they were passed in.
        rect.bottom = this.$spacing;
    }
}
