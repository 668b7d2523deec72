/*
 * Receives the outcome of one download and reports it two ways: as events through EventDispatcher
 * and as updates to the tracking session found by taskId. Cancel and failure rename the session
 * and mark it to ignore failure. Success posts the full saved file path and calls bindView(null)
 * on the session. The other callbacks do nothing.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import kotlin.text.StringsKt;

public final class DownloadResultListener implements IDownloadListener {
    public final String taskId;

    public DownloadResultListener(String str) {
        this.taskId = str;
    }

    @Override
    public final void onCanceled(DownloadInfo downloadInfo) {
        TrackSession session = NearbyStepTracker.getSession(this.taskId);
        session.setEventName("canceled");
        session.ignoreFailure();
    }

    @Override
    public final void onFailed(DownloadInfo downloadInfo, BaseException exception) {
        // The failure event carries no details and is posted before the session is updated.
        EventDispatcher.post(new DownloadFailedEvent());
        TrackSession session = NearbyStepTracker.getSession(this.taskId);
        // The event name is "failed_" followed by the error code; for example, code 1049 gives
        // "failed_1049".
        session.setEventName(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("failed_").append(exception != null ? Integer.valueOf(exception.getErrorCode()) : null)));
        session.ignoreFailure();
    }

    @Override
    public final void onFirstStart(DownloadInfo downloadInfo) {
    }

    @Override
    public final void onFirstSuccess(DownloadInfo downloadInfo) {
    }

    @Override
    public final void onPause(DownloadInfo downloadInfo) {
    }

    @Override
    public final void onPrepare(DownloadInfo downloadInfo) {
    }

    @Override
    public final void onProgress(DownloadInfo downloadInfo) {
    }

    @Override
    public final void onRetry(DownloadInfo downloadInfo, BaseException exception) {
    }

    @Override
    public final void onRetryDelay(DownloadInfo downloadInfo, BaseException exception) {
    }

    @Override
    public final void onStart(DownloadInfo downloadInfo) {
    }

    @Override
    public final void onSuccessed(DownloadInfo downloadInfo) {
        // A null info posts no path event, but the session is still updated below.
        if (downloadInfo != null) {
            // A slash is added only when savePath lacks one, so "/c" and "/c/" with name "v" both
            // give "/c/v".
            if (StringsKt.endsWith(downloadInfo.getSavePath(), "/", false)) {
                EventDispatcher.post(new DownloadedPathEvent(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(downloadInfo.getSavePath()).append(downloadInfo.getName()))));
            } else {
                EventDispatcher.post(new DownloadedPathEvent(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(downloadInfo.getSavePath()).append('/').append(downloadInfo.getName()))));
            }
        }
        NearbyStepTracker.getSession(this.taskId).bindView(null);
    }
}
