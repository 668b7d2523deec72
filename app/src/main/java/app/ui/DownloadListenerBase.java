/*
 * Abstract base that subclasses extend to receive AbsDownloadListener download callbacks.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;

public abstract class DownloadListenerBase extends AbsDownloadListener {
}
