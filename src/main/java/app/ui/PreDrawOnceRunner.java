/*
 * Runs a callback once, just before the next draw of a view, then unregisters itself from both the
 * pre-draw and the attach-state callbacks. A detach also unregisters it, without running the
 * callback. There is no install helper here, so the caller must add the instance as both
 * listeners.
 */
package app.ui;

import Y.PreDrawRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawOnceRunner implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View anchorView;

    public final Runnable callback;

    public ViewTreeObserver observer;

    /**
     * Falls back to the view's current observer when the cached one is no longer alive.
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
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The observer is refreshed on attach so that a later removal reaches the live one.
        observer = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        unregister();
    }

    public PreDrawOnceRunner(View view, PreDrawRunnable preDrawRunnable) {
        this.anchorView = view;
        this.callback = preDrawRunnable;
        this.observer = view.getViewTreeObserver();
    }
}
