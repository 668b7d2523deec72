/*
 * Sets horizontal item offsets from three floats given at construction: startSpacing before the
 * first item, innerSpacing before every later item, and endSpacing after the last. Each is passed
 * through DisplayUtils3.dpToPx and cast to int, which truncates, so 10.7 becomes 10. In
 * right-to-left layout the before side is right and the after side is left.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class FloatSpacingDecoration extends ItemSpacingDecoration5 {
    public final float startSpacing;
    public final float endSpacing;
    public final float innerSpacing;

    public FloatSpacingDecoration(float startSpacing, float endSpacing, float innerSpacing) {
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.innerSpacing = innerSpacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        boolean isRtl = recyclerView.getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL;
        int position = recyclerView.getChildAdapterPosition(view);
        if (position == 0) {
            // 首个Item
            if (isRtl) {
                rect.right = (int) DisplayUtils3.dpToPx(startSpacing);
            } else {
                rect.left = (int) DisplayUtils3.dpToPx(startSpacing);
            }
        } else {
            // 其余Item
            if (isRtl) {
                rect.right = (int) DisplayUtils3.dpToPx(innerSpacing);
            } else {
                rect.left = (int) DisplayUtils3.dpToPx(innerSpacing);
            }
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A one-item list gets startSpacing before and endSpacing after; with no layout manager no
        // trailing offset is set.
        if (layoutManager != null && position == layoutManager.getItemCount() - 1) {
            // 末个Item
            if (isRtl) {
                rect.left = (int) DisplayUtils3.dpToPx(endSpacing);
            } else {
                rect.right = (int) DisplayUtils3.dpToPx(endSpacing);
            }
        }
    }
}
