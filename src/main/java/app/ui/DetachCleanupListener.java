/*
 * When the anchor view detaches, removes a global-layout dispatcher from the observer captured at
 * construction and unregisters itself, so this happens once. Attaching again does nothing, so the
 * dispatcher stays removed.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final View anchorView;

    public final ViewTreeObserver observer;

    public final ViewLayoutDispatcher dispatcher;

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        anchorView.removeOnAttachStateChangeListener(this);
        // Removal uses the captured observer, not the view's current one.
        ViewUtils5.removeGlobalLayoutListener(observer, dispatcher);
    }

    public DetachCleanupListener(View view, ViewTreeObserver viewTreeObserver, ViewLayoutDispatcher viewLayoutDispatcher) {
        anchorView = view;
        observer = viewTreeObserver;
        dispatcher = viewLayoutDispatcher;
    }
}
