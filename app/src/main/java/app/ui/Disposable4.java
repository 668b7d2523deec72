package app.ui;

/**
 * Disposable handler
 */
public interface Disposable4 {
    /**
     * A single teardown hook for implementers.
     */
    void onDestroy();
}
