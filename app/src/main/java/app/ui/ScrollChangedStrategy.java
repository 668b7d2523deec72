/*
 * Maps scroll-changed listeners of a view tree observer to flag 4 and their listener interface,
 * and removes such a listener from an observer.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ScrollChangedStrategy implements ListenerStrategy {
    @Override
    public int getFlag() {
        return 4;
    }

    @Override
    public Class<?> getListenerClass() {
        return ViewTreeObserver.OnScrollChangedListener.class;
    }

    @Override
    public void removeListener(ViewTreeObserver observer, Object listener) {
        // The cast throws ClassCastException for any listener that is not a scroll-changed
        // listener.
        observer.removeOnScrollChangedListener((ViewTreeObserver.OnScrollChangedListener) listener);
    }

    @Override
    public boolean accepts(Object listener) {
        return listener instanceof ViewTreeObserver.OnScrollChangedListener;
    }
}
