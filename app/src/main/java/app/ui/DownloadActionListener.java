/*
 * Callback pair for the two outcomes of a download prompt: cancel or download.
 */
package app.ui;

public interface DownloadActionListener {
    void onCancel();

    void onDownload();
}
