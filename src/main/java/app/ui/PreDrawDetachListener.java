/*
 * One-shot detach listener: when the watched view leaves its window, it unregisters itself, takes
 * the VisibilityPreDrawListener off its view's tree observer and clears the listener's visible
 * flag.
 */
package app.ui;

import android.view.View;

public final class PreDrawDetachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final VisibilityPreDrawListener listener;

    public PreDrawDetachListener(View view, VisibilityPreDrawListener visibilityPreDrawListener) {
        this.view = view;
        this.listener = visibilityPreDrawListener;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.view.removeOnAttachStateChangeListener(this);
        ViewUtils5.removePreDrawListener(this.listener.view.getViewTreeObserver(), this.listener);
        // wasVisible is cleared together with the removal, so visibility state from before the
        // detach does not carry over.
        this.listener.wasVisible = false;
    }
}
