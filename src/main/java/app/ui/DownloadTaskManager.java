/*
 * Interface to start a DownloadTask8, getting an int back, and to cancel by int.
 */
package app.ui;

public interface DownloadTaskManager extends LifecycleHook {
    void cancel(int i);

    int startDownload(DownloadTask8 downloadTask8);
}
