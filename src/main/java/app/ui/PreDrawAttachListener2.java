/*
 * One-shot attach listener: when the watched view is attached to a window, it unregisters itself
 * and adds the VisibilityPreDrawListener to the tree observer of that listener's own view.
 */
package app.ui;

import android.view.View;

public final class PreDrawAttachListener2 implements View.OnAttachStateChangeListener {
    public final View view;
    public final VisibilityPreDrawListener listener;

    public PreDrawAttachListener2(View view, VisibilityPreDrawListener visibilityPreDrawListener) {
        this.view = view;
        this.listener = visibilityPreDrawListener;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first makes later attaches of the same view ignore this listener.
        this.view.removeOnAttachStateChangeListener(this);
        // The observer is fetched only after attach, so it comes from the attached window's view
        // tree.
        ViewUtils5.addPreDrawListener(this.listener.view.getViewTreeObserver(), this.listener);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
