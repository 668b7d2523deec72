package app.ui;

/**
 * 简单说明：Callback invoked after the preload jobs have been launched.
 */
public interface BulletinCompletionCallback {
    /**
     * Called once per preloadUrls call, unless mask bit 4 cleared it.
     */
    void onComplete();
}
