/*
 * Watches layout passes until container has a non-zero height, then passes measuredContainer's
 * height, not container's, to the callback and unregisters. Removal targets both the stored
 * observer and the anchor view's current observer.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

/**
 * Waits until the container has a height, then reports the measured container's
 * height to the callback and unregisters itself.
 */
public final class HeightWatcherListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewTreeObserver observer;
    public final View anchorView;
    public final ViewGroup container;
    /**
     * Declared as Function1 but filled from a HeightCallback, so invoke receives the height boxed
     * as a Float.
     */
    public final Function1 heightCallback;
    public final ViewGroup measuredContainer;

    public HeightWatcherListener(ViewTreeObserver observer,
                                   View anchorView,
                                   ViewGroup container,
                                   HeightCallback heightCallback,
                                   ViewGroup measuredContainer) {
        this.observer = observer;
        this.anchorView = anchorView;
        this.container = container;
        this.heightCallback = heightCallback;
        this.measuredContainer = measuredContainer;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes with zero height are ignored, and the listener stays registered until a
        // pass that has a height.
        if (container.getHeight() > 0) {
            heightCallback.invoke((float) measuredContainer.getHeight());
            // Remove self from both observers
            if (observer.isAlive()) {
                ViewUtils5.removeOnGlobalLayoutListener(observer, this);
            }
            // The anchor view's observer may not be the stored one, so removing the listener from
            // both clears it wherever it was added.
            ViewUtils5.removeOnGlobalLayoutListener(anchorView.getViewTreeObserver(), this);
        }
    }
}
