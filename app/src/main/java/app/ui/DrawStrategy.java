/*
 * Maps on-draw listeners of a view tree observer to flag 16 and their listener interface, and
 * removes such a listener from an observer.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class DrawStrategy implements ListenerStrategy {
    @Override
    public int getFlag() {
        return 16;
    }

    @Override
    public Class<?> getListenerClass() {
        return ViewTreeObserver.OnDrawListener.class;
    }

    @Override
    public void removeListener(ViewTreeObserver observer, Object listener) {
        // The cast throws ClassCastException for any listener that is not an on-draw listener.
        observer.removeOnDrawListener((ViewTreeObserver.OnDrawListener) listener);
    }

    @Override
    public boolean accepts(Object listener) {
        return listener instanceof ViewTreeObserver.OnDrawListener;
    }
}
