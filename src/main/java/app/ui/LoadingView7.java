package app.ui;

/**
 * Component interface for the loading state of the mix view.
 */
public interface LoadingView7 extends MixComponent {
    /**
     * Passes the new load state and whether the loading indicator should show.
     */
    void setLoadState(int state, boolean showLoading);

    void onLoadFinished();
}
