/*
 * Smooth scroller that takes its speed and direction from an MVLinearLayoutManager. Speed scales
 * with the manager's scrollSpeed, and scroll vectors are delegated to the manager.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.MVLinearLayoutManager;

public final class MVSmoothScroller extends SmoothScrollerBase {
    public final MVLinearLayoutManager layoutManager;

    public MVSmoothScroller(final MVLinearLayoutManager layoutManager, final Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
        // Reads the manager's scrollSpeed on each call and divides it by densityDpi, so the result
        // follows the manager's current value.
        return this.layoutManager.scrollSpeed / displayMetrics.densityDpi;
    }

    @Override
    public PointF computeScrollVectorForPosition(final int n) {
        // Direction toward adapter position n is left entirely to the layout manager.
        return this.layoutManager.computeScrollVectorForPosition(n);
    }
}
