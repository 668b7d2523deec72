package app.ui;

/**
 * Callback interface invoked when a load operation completes.
 */
public interface LoadCallback {
    /**
     * Called when the load has succeeded.
     */
    void onSuccess();

    /**
     * Called when the load has failed.
     *
     * @param e the exception that caused the failure
     */
    void onFailed(Throwable e);
}
