/*
 * Sets horizontal item offsets for a RecyclerView. The first item gets a fixed 16dp outer margin,
 * and each inner side gets half of a caller-given gap, so neighbours end up one full gap apart.
 * Both sizes are converted to pixels once, in the constructor.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration7 extends ItemSpacingDecoration5 {
    public final int gapPx;
    public final int edgePx;

    public SpacingItemDecoration7(float gapDp, Context context) {
        super();

        android.content.res.Resources resources = context.getResources();
        android.util.DisplayMetrics metrics = resources.getDisplayMetrics();
        float scaled = gapDp * metrics.density;
        // Adding 0.5 before the int cast rounds to nearest: 16dp at density 1.33 is 21.28, which
        // gives 21px.
        this.gapPx = (int) (scaled + 0.5f);

        float edgeDp = 16.0f;
        android.content.res.Resources resources2 = context.getResources();
        android.util.DisplayMetrics metrics2 = resources2.getDisplayMetrics();
        float scaled2 = edgeDp * metrics2.density;
        this.edgePx = (int) (scaled2 + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, android.view.View child, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(outRect, child, recyclerView, state);

        int position = recyclerView.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) return;

        int itemCount = adapter.getItemCount();

        // This branch wins even when the first item is also the last, so a single item gets the
        // edge on its left and half a gap on its right.
        if (position == 0) {
            outRect.left = edgePx;
            outRect.right = gapPx / 2;
            return;
        }

        int lastIndex = itemCount - 1;
        if (position == lastIndex) {
            // An odd gap loses a pixel to integer halving: 7px gives 3 per side and 6 between
            // neighbours. The last item gets the full gap on its right, not the edge.
            int halfGap = gapPx / 2;
            outRect.left = halfGap;
            outRect.right = gapPx;
        } else {
            int halfGap = gapPx / 2;
            outRect.right = halfGap;
            outRect.left = halfGap;
        }
    }
}
