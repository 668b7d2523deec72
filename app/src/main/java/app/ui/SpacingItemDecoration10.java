/*
 * Gives every RecyclerView item the same fixed offsets on all four sides, converted from dp once
 * when the class loads.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration10 extends ItemSpacingDecoration5 {
    public static final int horizontalSpacing;
    public static final int verticalSpacing;

    static {
        // Both sizes are fixed at class load, and the int cast truncates the float, so 7.5 px
        // becomes 7.
        horizontalSpacing = (int) DisplayUtils.dpToPxSystem(5.0f);
        verticalSpacing = (int) DisplayUtils.dpToPxSystem(3.0f);
    }

    @Override // app.ui.ItemSpacingDecoration5
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        // Offsets add up between neighbours: two side-by-side items end up 2 × horizontalSpacing
        // apart, which is 10 dp before truncation.
        rect.right = horizontalSpacing;
        rect.left = horizontalSpacing;
        rect.bottom = verticalSpacing;
        rect.top = verticalSpacing;
    }
}
