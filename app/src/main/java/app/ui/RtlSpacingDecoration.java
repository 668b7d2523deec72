/*
 * Puts spacing on the side facing each item's predecessor, right in RTL and left otherwise; the
 * first item gets none.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RTL 间距装饰器
 *
 * 功能: 根据 RTL 语言方向为 RecyclerView item 添加间距
 */
public final class RtlSpacingDecoration extends ItemSpacingDecoration5 {
    public final int spacing;

    public RtlSpacingDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Direction comes from RtlUtils4.isRtl(), not the parent; spacing 6 over three LTR items
        // gives positions 1 and 2 left 6.
        if (RtlUtils4.isRtl()) {
            // RTL：首项不设右间距
            if (position != 0) {
                rect.right = this.spacing;
            }
        } else {
            // LTR：首项不设左间距
            if (position != 0) {
                rect.left = this.spacing;
            }
        }
    }

}
