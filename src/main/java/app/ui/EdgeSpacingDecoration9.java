/*
 * Adds 8 dp of horizontal spacing: every item gets it on its trailing side, and the item at
 * adapter position 0 also gets it on its leading side. The sides swap when reverseLayout is set.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration9 extends ItemSpacingDecoration5 {
    public final boolean reverseLayout;

    public EdgeSpacingDecoration9(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int pos = parent.getChildAdapterPosition(view);
        int spacing = (int) DpConverter3.dpToPx(8);

        if (!this.reverseLayout) {
            if (pos == 0) {
                outRect.left = spacing;
            }
            outRect.right = spacing;
        } else {
            if (pos == 0) {
                outRect.right = spacing;
            }
            outRect.left = spacing;
        }
    }
}
