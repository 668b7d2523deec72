/*
 * Sets horizontal RecyclerView item offsets from two dimension resources. R.dimen.als goes on the
 * leading edge of the first item and the trailing edge of the last; R.dimen.alr goes on the
 * leading edge of every other item. Leading is left in left-to-right layout and right in
 * right-to-left; top and bottom stay as passed.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RtlEdgeSpacingDecoration2 extends ItemSpacingDecoration5 {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        boolean isRtl = recyclerView.getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL;
        int position = recyclerView.getChildAdapterPosition(view);
        if (position == 0) {
            // 首个Item
            if (isRtl) {
                rect.right = DisplayUtils3.getDimensionPx(R.dimen.als);
            } else {
                rect.left = DisplayUtils3.getDimensionPx(R.dimen.als);
            }
        } else {
            // 其余Item
            if (isRtl) {
                rect.right = DisplayUtils3.getDimensionPx(R.dimen.alr);
            } else {
                rect.left = DisplayUtils3.getDimensionPx(R.dimen.alr);
            }
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager the trailing offset is never set; a lone item gets als on both
        // sides.
        if (layoutManager != null && position == layoutManager.getItemCount() - 1) {
            // 末个Item
            if (isRtl) {
                rect.left = DisplayUtils3.getDimensionPx(R.dimen.als);
            } else {
                rect.right = DisplayUtils3.getDimensionPx(R.dimen.als);
            }
        }
    }
}
