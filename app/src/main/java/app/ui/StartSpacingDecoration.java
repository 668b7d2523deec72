/*
 * Gives each item a top offset and one side offset from the constructor values. The side offset
 * goes on the right normally and on the left when RtlUtils4.isRtl reports true, and the other side
 * is left as it was.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StartSpacingDecoration extends ItemSpacingDecoration5 {

    public final int sideSpacing;
    public final int topSpacing;

    public StartSpacingDecoration(int startSpacing, int topSpacing) {
        this.sideSpacing = startSpacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
        // 处理RTL布局
        if (RtlUtils4.isRtl(view.getContext())) {
            outRect.left = sideSpacing;
        } else {
            outRect.right = sideSpacing;
        }

        outRect.top = topSpacing;
    }
}
