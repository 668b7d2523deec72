/*
 * Calls onDownloadFailedRetry on every listener in VideoDownloadStatusBar2.listeners, in iteration
 * order.
 */
package app.ui;

public final class ClickListenerNotifier {
    public static void notifyClickListeners() {
        for (VideoDownloadClickListener listener : VideoDownloadStatusBar2.listeners) {
            listener.onDownloadFailedRetry();
        }
    }

}
