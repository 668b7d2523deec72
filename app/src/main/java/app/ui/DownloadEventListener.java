/*
 * Callback interface with a single argumentless method, onDownloadEvent.
 */
package app.ui;

public interface DownloadEventListener {
    void onDownloadEvent();
}
