/*
 * Smooth scroller that moves to a target view and then requests accessibility focus on it, with -1
 * as the snap preference on both axes.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class AccessibilityFocusEdgeScroller extends SmoothScrollerBase {

    public AccessibilityFocusEdgeScroller(Context context) {
        super(context);
    }

    @Override
    public final void onTargetFound(View view, RecyclerState recyclerState, SmoothScrollerAction action) {
        super.onTargetFound(view, recyclerState, action);
        // Action 64 is the platform's accessibility-focus action, requested after the base
        // handling.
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
