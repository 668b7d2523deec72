/*
 * Smooth scroller for MixStickyLayoutManager that takes the layout manager's own scroll vectors
 * and stretches the base timing.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;

import com.ss.android.ugc.aweme.ecommerce.arch.MixStickyLayoutManager;

public final class MixSmoothScroller extends SmoothScrollerBase {

    public final MixStickyLayoutManager layoutManager;

    public MixSmoothScroller(MixStickyLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    // Scrolls three times slower than the default.
    @Override
    public final int calculateTimeForScrolling(int i) {
        // For a distance the base class would cover in 100 ms, this returns 300 ms.
        return super.calculateTimeForScrolling(i) * 3;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        // Delegates so the direction toward a position matches how the sticky layout manager
        // places items.
        return this.layoutManager.computeScrollVectorForPosition(i);
    }
}
