/*
 * One-shot global layout listener. It detaches itself on the first layout pass, then fires the
 * callback if the view is mostly visible and the checker has not yet marked it shown.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final VisibilityChecker checker;
    public final EditReadyCallback callback;

    public GlobalLayoutVisibilityListener(SwitcherView view, VisibilityChecker checker, EditReadyCallback callback) {
        this.view = view;
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener is removed before the check, so a view that is not visible on this pass is
        // never checked again by this listener.
        ViewUtils2.removeGlobalLayoutListener(view.getViewTreeObserver(), this);
        View v = view;
        if (VisibilityChecker.isMostlyVisible(v)) {
            VisibilityChecker visibility = checker;
            // The checker's shown flag lets the callback fire only once among all listeners that
            // share this checker.
            if (!visibility.shown) {
                visibility.shown = true;
                callback.onEditReady();
            }
        }
    }
}
