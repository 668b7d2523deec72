/*
 * Gives download callbacks a final, empty cancel handler, so every subclass ignores cancellation.
 */
package app.ui;

public abstract class BaseDownloadCallback implements DownloadCallback {
    @Override
    public final void onCanceled() {
    }
}
