/*
 * Smooth scroller for the highlight layout manager. It always lines a target row's start up with
 * the box start and scales scroll time by the fragment's scrollSpeed.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditFragment;

public final class HighLightSmoothScroller extends SmoothScrollerBase {
    public final NewCreatorCaptionEditFragment.HighLightLayoutManager manager;

    public HighLightSmoothScroller(NewCreatorCaptionEditFragment.HighLightLayoutManager manager, Context context) {
        this.manager = manager;
        super(context);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        return this.manager.computeScrollVectorForPosition(i);
    }

    @Override
    public final int getHorizontalSnapPreference(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // snapPreference is ignored: a view starting at 120 with a box start of 0 yields -120,
        // which moves the row's leading edge to the box start.
        return boxStart - viewStart;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Divides scrollSpeed by screen density and uses 200 when metrics are null; a scrollSpeed
        // of 25 at 400 dpi gives 0.0625.
        return this.manager.fragment.scrollSpeed / (displayMetrics != null ? displayMetrics.densityDpi : 200);
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
