/*
 * Ignores both success and failure, so subclasses override only what they handle.
 */
package app.ui;

public class DefaultDownloadCallback implements AssetDownloadCallback2 {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed(Throwable th) {
    }
}
