/*
 * Gives each item left and right insets of half of 2 dp, converted to pixels for the view's
 * context; with verticalGap true and compactEdge false, no bottom inset is set and the 8 dp branch
 * is skipped.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DpSpacingDecoration extends ItemSpacingDecoration5 {
    public final boolean compactEdge = false;
    public final float spacingDp = 2.0f;
    public final boolean verticalGap = true;

    public DpSpacingDecoration() {
    }

    @Override // app.ui.ItemSpacingDecoration5
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Context context = view.getContext();
        int spacing = (int) DisplayUtils.dpToPx(this.spacingDp, context);
        if (!this.verticalGap) {
            rect.bottom = spacing;
        } else if (this.compactEdge) {
            spacing = (int) DisplayUtils.dpToPx(8.0f, view.getContext());
        }
        // Integer halving drops the remainder: 3 px gives 1 on each side.
        rect.right = spacing / 2;
        rect.left = spacing / 2;
    }
}
