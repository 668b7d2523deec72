/*
 * Runs a callback once, just before the next draw of a view, then removes itself. install
 * registers one instance both as a pre-draw listener and as an attach-state listener. A pre-draw
 * pass unregisters it and then runs the callback, while a detach unregisters it without running
 * the callback. A re-attach refreshes the cached tree observer so that removal targets the live
 * one.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View anchorView;

    public ViewTreeObserver observer;

    public final Runnable callback;

    /**
     * A ViewTreeObserver stops being alive once the view's tree changes, so removal falls back to
     * the view's current observer when the cached one is dead.
     */
    public final void unregister() {
        if (observer.isAlive()) {
            ViewUtils5.removeOnPreDrawListener(observer, this);
        } else {
            ViewUtils5.removeOnPreDrawListener(anchorView.getViewTreeObserver(), this);
        }
        anchorView.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        unregister();
        callback.run();
        // Returning true lets the current draw pass go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        observer = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        unregister();
    }

    public PreDrawOnceListener(View view, Runnable runnable) {
        anchorView = view;
        observer = view.getViewTreeObserver();
        callback = runnable;
    }

    public static void install(View view, Runnable runnable) {
        PreDrawOnceListener preDrawOnceListener = new PreDrawOnceListener(view, runnable);
        ViewUtils5.addOnPreDrawListener(view.getViewTreeObserver(), preDrawOnceListener);
        view.addOnAttachStateChangeListener(preDrawOnceListener);
    }
}
