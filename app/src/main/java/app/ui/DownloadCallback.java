/*
 * Reports how a download ends: cancelled, finished with a file, or failed with an exception.
 */
package app.ui;

import java.io.File;

public interface DownloadCallback {
    void onCanceled();

    void onDownloaded(File file);

    void onFailed(Throwable exception);
}
