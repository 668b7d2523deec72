package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

/**
 * 两列网格装饰器，支持RTL
 */
public final class StaggeredGridDecoration extends ItemSpacingDecoration5 {

    public static final int spacing = MathKt.roundToInt(DpConverter2.toDp(8));

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int index = position % 2; // 2 columns
        
        // Handle RTL layout for 2-column grid
        if (DisplayUtils3.isRtl()) {
            // In RTL, swap left and right spacing
            outRect.right = index * spacing / 2;
            // With spacing 8: index 0 gets 0 at start and 4 at end, and index 1 gets 4 at start
            // and 0 at end. The columns are therefore 8px apart.
            outRect.left = spacing - (index + 1) * spacing / 2;
        } else {
            // In LTR, use normal spacing
            outRect.left = index * spacing / 2;
            outRect.right = spacing - (index + 1) * spacing / 2;
        }
        
        // Positions 0 and 1, the first row, get no top gap.
        if (position >= 2) {
            outRect.top = spacing;
        }
    }
}
