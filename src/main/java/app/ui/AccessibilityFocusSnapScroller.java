/*
 * Smooth scroller that puts accessibility focus on the target view after reaching it, returning -1
 * for both the horizontal and the vertical snap preference.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class AccessibilityFocusSnapScroller extends SmoothScrollerBase {

    public AccessibilityFocusSnapScroller(Context context) {
        super(context);
    }

    @Override
    public final void onTargetFound(View view, RecyclerState recyclerState, SmoothScrollerAction action) {
        super.onTargetFound(view, recyclerState, action);
        // 64 is the platform's accessibility-focus action; it follows the base target handling.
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
