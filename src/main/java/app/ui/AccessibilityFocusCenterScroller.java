/*
 * Smooth scroller that asks its target view for accessibility focus once it reaches it; both axes
 * report a snap preference of -1.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class AccessibilityFocusCenterScroller extends SmoothScrollerBase {

    public AccessibilityFocusCenterScroller(Context context) {
        super(context);
    }

    @Override
    public final void onTargetFound(View view, RecyclerState recyclerState, SmoothScrollerAction action) {
        super.onTargetFound(view, recyclerState, action);
        // 64 is the platform's accessibility-focus action, and null passes no arguments; it runs
        // after the base handling.
        view.performAccessibilityAction(64, null);
    }

    @Override
    public final int getHorizontalSnapPreference() {
        return -1;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
