/*
 * View-tree scroll listener that reruns the given VisibilityTracker's checkVisibility on every
 * scroll change and does nothing else.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ScrollChangeListener5 implements ViewTreeObserver.OnScrollChangedListener {
    public final VisibilityTracker tracker;

    @Override
    public final void onScrollChanged() {
        tracker.checkVisibility();
    }

    public ScrollChangeListener5(VisibilityTracker tracker) {
        this.tracker = tracker;
    }
}
