package app.ui;

import android.view.View;

/**
 * Toggles the visibility of the single StatusView4 held in loadingView: show and showEmpty make it
 * VISIBLE and hide makes it GONE. Every method does nothing while loadingView is null.
 */
public final class LoadingStateController {
    /**
     * Starts null and is assigned from outside, since this class has no setter.
     */
    public StatusView4 loadingView;

    public LoadingStateController() {
        new EmptyStateConfig();
    }

    public final void show() {
        StatusView4 statusView = this.loadingView;
        if (statusView != null) {
            ViewUtils.setVisibility(statusView, View.VISIBLE);
        }
    }

    public final void hide() {
        StatusView4 statusView = this.loadingView;
        if (statusView != null) {
            ViewUtils.setVisibility(statusView, View.GONE);
        }
    }

    /**
     * This makes the same view visible as show().
     */
    public final void showEmpty() {
        StatusView4 statusView = this.loadingView;
        if (statusView != null) {
            ViewUtils.setVisibility(statusView, View.VISIBLE);
        }
    }
}
