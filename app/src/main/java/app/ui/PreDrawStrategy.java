/*
 * Maps pre-draw listeners of a view tree observer to flag 8 and their listener interface, and
 * removes such a listener from an observer.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class PreDrawStrategy implements ListenerStrategy {
    @Override
    public int getFlag() {
        return 8;
    }

    @Override
    public Class<?> getListenerClass() {
        return ViewTreeObserver.OnPreDrawListener.class;
    }

    @Override
    public void removeListener(ViewTreeObserver observer, Object listener) {
        // The cast throws ClassCastException for any listener that is not a pre-draw listener.
        observer.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) listener);
    }

    @Override
    public boolean accepts(Object listener) {
        return listener instanceof ViewTreeObserver.OnPreDrawListener;
    }
}
