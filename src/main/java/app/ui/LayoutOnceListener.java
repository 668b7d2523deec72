package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs an action on a global layout of the target view, then unregisters itself.
 */
public final class LayoutOnceListener implements ViewTreeObserver.OnGlobalLayoutListener {


    public final boolean requireSize;
    public final View targetView;
    public final Runnable action;

    /**
     *
     * @param targetView view whose layout is observed
     * @param action action to run once
     * @param requireSize whether non-zero dimensions required for executing
     */
    public LayoutOnceListener(View targetView, Runnable action, boolean requireSize) {
        this.requireSize = requireSize;
        this.targetView = targetView;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        // With requireSize, passes where the view has a zero size are skipped and the listener
        // stays registered.
        if (requireSize && (targetView.getWidth() <= 0 || targetView.getHeight() <= 0)) {
            return;
        }
        // The listener unregisters before running the action, so a layout the action triggers does
        // not run it again.
        ViewTreeObserver observer = targetView.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
            // Keeps the tracker's record in step with the removal.
            ObserverListenerTracker.onListenerRemoved(observer, this, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
        action.run();
    }


}
