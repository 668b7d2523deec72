package app.ui;

/**
 * Every method is a no-op while loadingView is null.
 */
public final class LoadingStateController {
    public StatusView4 loadingView;

    public LoadingStateController() {
        new EmptyStateConfig();
    }

    public final void show() {
        StatusView4 statusView = this.loadingView;
        if (statusView != null) {
            ViewUtils.setVisibility(statusView, 0);
        }
    }

    public final void hide() {
        StatusView4 statusView = this.loadingView;
        if (statusView != null) {
            ViewUtils.setVisibility(statusView, 8);
        }
    }

    /**
     * This makes the same view visible as show(). 0 is View.VISIBLE and 8 is View.GONE.
     */
    public final void showEmpty() {
        StatusView4 statusView = this.loadingView;
        if (statusView != null) {
            ViewUtils.setVisibility(statusView, 0);
        }
    }
}
