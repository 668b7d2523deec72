/*
 * Window-focus listener that feeds a VisibilityTracker. Losing focus reports invisible at once,
 * and gaining focus reruns the tracker's own visibility check instead of assuming the view is
 * visible.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class FocusChangeListener6 implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final VisibilityTracker tracker;

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            tracker.onVisibilityChanged.invoke(Boolean.FALSE);
            return;
        }
        tracker.checkVisibility();
    }

    public FocusChangeListener6(VisibilityTracker tracker) {
        this.tracker = tracker;
    }
}
