/*
 * One-shot layout-change listener. It unregisters on the first layout change, then fires the
 * callback if the view is mostly visible and the checker has not yet marked it shown.
 */
package app.ui;

import android.view.View;

public final class LayoutChangeVisibilityListener implements View.OnLayoutChangeListener {
    public final View view;
    public final VisibilityChecker checker;
    public final EditReadyCallback callback;

    public LayoutChangeVisibilityListener(SwitcherView view, VisibilityChecker checker, EditReadyCallback callback) {
        this.view = view;
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        // The listener is removed before the check, so a view that is not visible at this change
        // is never checked again by this listener.
        view.removeOnLayoutChangeListener(this);
        View v2 = view;
        if (VisibilityChecker.isMostlyVisible(v2)) {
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
