/*
 * Attach-state listener that undoes layout listening once its view leaves the window. Attaching
 * does nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DetachCleanupListener2 implements View.OnAttachStateChangeListener {
    public final ViewTreeObserver observer;
    public final CommentPresenter presenter;
    public final View view;

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // It unregisters itself first, so later detaches do not call it again.
        this.view.removeOnAttachStateChangeListener(this);
        // It removes the presenter's global layout listener from the observer captured at
        // construction, not from one fetched from the view now.
        ViewUtils5.removeListener(this.observer, this.presenter.globalLayoutListener);
    }

    public DetachCleanupListener2(View view, ViewTreeObserver viewTreeObserver, CommentPresenter commentPresenter) {
        this.view = view;
        this.observer = viewTreeObserver;
        this.presenter = commentPresenter;
    }
}
