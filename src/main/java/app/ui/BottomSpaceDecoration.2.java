/*
 * Keeps the superclass offsets and sets a 12 dp bottom gap under every item, truncated to whole
 * pixels.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpaceDecoration extends ItemSpacingDecoration {
    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.bottom = (int) DisplayUtils.dpToPx(12.0f);
    }
}
