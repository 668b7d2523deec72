/*
 * Callbacks for a download: failure, float progress updates and success.
 */
package app.ui;

public interface DownloadListener {
    void onError();

    void onProgress(float f);

    void onSuccess();
}
