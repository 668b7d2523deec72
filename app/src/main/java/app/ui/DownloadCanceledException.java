/*
 * Checked exception that signals a canceled resource download, always with the same fixed message.
 */
package app.ui;

public final class DownloadCanceledException extends Exception {
    public DownloadCanceledException() {
        super("download is canceled");
    }
}
