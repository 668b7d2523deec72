/*
 * RecyclerView item decoration that keeps the offsets from ItemSpacingDecoration5. For the item at
 * adapter position 0 only, it then replaces the leading-edge offset with 16 dp: left in
 * left-to-right layouts, right in right-to-left ones.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration11 extends ItemSpacingDecoration5 {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) != 0) {
            return;
        }
        if (!RtlUtils4.isRtl(view.getContext())) {
            outRect.left = ResourceUtil.dpToPx(16);
        } else {
            outRect.right = ResourceUtil.dpToPx(16);
        }
    }
}
