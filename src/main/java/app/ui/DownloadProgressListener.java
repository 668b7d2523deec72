/*
 * Forwards download outcomes to a TaskCallback4, reporting the milliseconds elapsed since onStart
 * on success and on failure. startTime is written by onStart and read by the terminal callbacks,
 * so timings assume onStart ran first. The identifier and url constructor arguments are not
 * stored.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * SocialBase download listener that reports to a {@link TaskCallback4}.
 * Records the start time on onStart and computes the elapsed time on
 * success/error.
 */
public final class DownloadProgressListener extends AbsDownloadListener {
    public final TaskCallback4 callback;
    /**
     * Stays zero until onStart runs.
     */
    public long startTime;

    public DownloadProgressListener(DownloadTaskCallback cb, String identifier, String url) {
        this.callback = cb;
    }

    @Override
    public final void onFailed(DownloadInfo info, BaseException ex) {
        super.onFailed(info, ex);
        if (callback != null) {
            if (info != null) info.getUrl();
            // Without a recorded start, a failure reports a cost of 0.
            long cost = startTime != 0 ? System.currentTimeMillis() - startTime : 0L;
            // The error code is boxed from the exception, or null when no exception is given.
            callback.onError(cost, ex, ex != null ? Integer.valueOf(ex.getErrorCode()) : null);
        }
    }

    @Override
    public final void onProgress(DownloadInfo info) {
        super.onProgress(info);
        // A null info returns before the callback is checked.
        if (info == null) return;
        if (callback != null) {
            info.getDownloadProcess();
        }
    }

    @Override
    public final void onStart(DownloadInfo info) {
        super.onStart(info);
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final void onSuccessed(DownloadInfo info) {
        super.onSuccessed(info);
        if (callback != null) {
            if (info != null) info.getUrl();
            // Reports the milliseconds elapsed since startTime was set in onStart.
            callback.onSuccess(System.currentTimeMillis() - startTime);
        }
    }
}
