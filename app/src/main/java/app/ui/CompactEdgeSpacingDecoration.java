/*
 * Sets horizontal RecyclerView item offsets from dimension resources. The first item gets
 * R.dimen.alq on its leading edge, every later item gets R.dimen.alp there, and the last item also
 * gets R.dimen.alq on its trailing edge. Leading means left in left-to-right layout and right in
 * right-to-left. Top and bottom are left as passed in.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CompactEdgeSpacingDecoration extends ItemSpacingDecoration5 {

    @Override

    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        boolean isRtl = recyclerView.getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL;
        int position = recyclerView.getChildAdapterPosition(view);
        if (position == 0) {
            // 首个Item
            if (isRtl) {
                rect.right = DisplayUtils3.getDimensionPx(R.dimen.alq);
            } else {
                rect.left = DisplayUtils3.getDimensionPx(R.dimen.alq);
            }
        } else {
            // 其余Item
            if (isRtl) {
                rect.right = DisplayUtils3.getDimensionPx(R.dimen.alp);
            } else {
                rect.left = DisplayUtils3.getDimensionPx(R.dimen.alp);
            }
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A single-item list hits both branches, so that item gets alq on both sides.
        if (layoutManager != null && position == layoutManager.getItemCount() - 1) {
            // 末个Item
            if (isRtl) {
                rect.left = DisplayUtils3.getDimensionPx(R.dimen.alq);
            } else {
                rect.right = DisplayUtils3.getDimensionPx(R.dimen.alq);
            }
        }
    }
}
