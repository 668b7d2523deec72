/*
 * Gives every item a 12 dp bottom inset and a 28 dp left inset, both converted through
 * DisplayUtils.dpToPxSystem, which takes no context.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderSpacingDecoration extends ItemSpacingDecoration5 {
    @Override // app.ui.ItemSpacingDecoration5
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.bottom = (int) DisplayUtils.dpToPxSystem(12.0f);
        rect.left = (int) DisplayUtils.dpToPxSystem(28.0f);
    }
}
