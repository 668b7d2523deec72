/*
 * Maps global-layout listeners of a view tree observer to flag 2 and their listener interface, and
 * removes such a listener from an observer.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class GlobalLayoutStrategy implements ListenerStrategy {
    @Override
    public int getFlag() {
        return 2;
    }

    @Override
    public Class<?> getListenerClass() {
        return ViewTreeObserver.OnGlobalLayoutListener.class;
    }

    @Override
    public void removeListener(ViewTreeObserver observer, Object listener) {
        // The cast throws ClassCastException for any listener that is not a global-layout
        // listener.
        observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
    }

    @Override
    public boolean accepts(Object listener) {
        return listener instanceof ViewTreeObserver.OnGlobalLayoutListener;
    }
}
