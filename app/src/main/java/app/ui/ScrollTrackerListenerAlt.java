/*
 * Makes a Popup2 follow scrolling: the view tree calls onScrollChanged after each scroll, and that
 * forwards to updatePosition.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ScrollTrackerListenerAlt implements ViewTreeObserver.OnScrollChangedListener {
    public final Popup2 tracker;

    public ScrollTrackerListenerAlt(Popup2 popup) {
        this.tracker = popup;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        this.tracker.updatePosition();
    }
}
