/*
 * RecyclerView item decoration that gives every board item fixed side padding and a small bottom
 * gap.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BoardSpacingDecoration extends BaseSpacingDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the base class set: 24 raw pixels left and right, zero top, and 2 dp
        // converted to pixels at the bottom.
        outRect.set(24, 0, 24, (int) DisplayUtils.dp2px(2.0f));
    }
}
