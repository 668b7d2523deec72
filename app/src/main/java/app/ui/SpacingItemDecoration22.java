/*
 * Item decoration that puts a left gap of spacing pixels before every item except the one at
 * adapter position 0, and leaves the other edges untouched.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration22 extends ItemSpacingDecoration5 {
    public int spacing = 0;

    @Override
    public final void getItemOffsets(Rect rect, View itemView, RecyclerView view, RecyclerView.State state) {
        int position = view.getChildAdapterPosition(itemView);
        // -1 means the view has no adapter position, so it gets no offset at all.
        if (position == -1) return;

        if (position > 0) {
            rect.left = this.spacing;
        }
    }
}
