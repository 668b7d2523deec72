/*
 * Smooth scroller that computes its scroll distance from the centers of the moving and target
 * views, minus a third of the screen width.
 */
package app.ui;

import android.content.Context;

public final class CenterScroller extends SmoothScrollerBase {
    public CenterScroller(Context paramContext) {
        super(paramContext);
    }

    @Override
    public final int calculateDistance(int movingViewStart, int movingViewEnd, int targetViewStart, int targetViewEnd, int typeEnd) {
        // Example: moving view 0–100 (center 50), target 200–400 (center 300), screen width 1080
        // gives 300 − 50 − 360 = −110; typeEnd is ignored.
        int movingCenter = movingViewStart + (movingViewEnd - movingViewStart) / 2;
        int targetCenter = targetViewStart + (targetViewEnd - targetViewStart) / 2;
        // Center the view, shifted back by a third of the screen
        return targetCenter - movingCenter - (ScreenUtils.getScreenWidth() / 3);
    }

    @Override
    public final int getSnapPreference() {
        return -1;
    }
}
