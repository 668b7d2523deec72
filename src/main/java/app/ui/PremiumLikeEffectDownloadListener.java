/*
 * Reports the course of one premium like effect download to PremiumLikeEffectTracker. It sends a
 * start event when the download begins and one result event, with a success flag, the start time
 * and a reason, when it succeeds, fails or is canceled. The start time is taken when the listener
 * is built, not in onStart. Every other download callback does nothing.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class PremiumLikeEffectDownloadListener implements IDownloadListener {
    public final Aweme aweme;
    public final String effectName;
    /**
     * Candidate URLs for the effect; only the first goes with the start event, while the whole
     * list goes with each result.
     */
    public final List<String> urls;
    /**
     * Set once in the constructor from the wall clock and passed to every result event.
     */
    public final long startTime;

    @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onFirstStart(DownloadInfo downloadInfo) {
    }

    @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onFirstSuccess(DownloadInfo downloadInfo) {
    }

    @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onPause(DownloadInfo downloadInfo) {
    }

    @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onPrepare(DownloadInfo downloadInfo) {
    }

    @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onProgress(DownloadInfo downloadInfo) {
    }

    @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onRetry(DownloadInfo downloadInfo, BaseException baseException) {
    }

    @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onRetryDelay(DownloadInfo downloadInfo, BaseException baseException) {
    }

    @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onCanceled(DownloadInfo downloadInfo) {
        // Cancellation is tracked as a failure with a fixed reason string.
        PremiumLikeEffectTracker.trackDownloadResult(this.aweme, "premium_like_effect", false, this.startTime, this.effectName, this.urls, "download canceled.");
    }

    @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onStart(DownloadInfo downloadInfo) {
        Aweme aweme = this.aweme;
        String str = this.effectName;
        // With no first URL available, the empty string is sent instead.
        String str2 = (String) ListUtils17.getOrNull(0, this.urls);
        if (str2 == null) {
            str2 = "";
        }
        PremiumLikeEffectTracker.trackDownloadStart("premium_like_effect", str, str2, aweme);
    }

    @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onSuccessed(DownloadInfo downloadInfo) {
        // The name and URL are read null-safely for this log line only; the tracked event uses
        // this listener's own fields.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("like effect download onSuccessed name=").append(downloadInfo != null ? downloadInfo.getName() : null).append(", url=").append(downloadInfo != null ? downloadInfo.getUrl() : null));
        // Success is tracked with an empty reason.
        PremiumLikeEffectTracker.trackDownloadResult(this.aweme, "premium_like_effect", true, this.startTime, this.effectName, this.urls, "");
    }

    @Override // com.ss.android.socialbase.downloader.depend.IDownloadListener
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("like effect download failed name=").append(downloadInfo != null ? downloadInfo.getName() : null).append(", url=").append(downloadInfo != null ? downloadInfo.getUrl() : null).append(" \n error = ").append(baseException != null ? baseException.getMessage() : null));
        String message;
        // Falls back to a fixed reason when the exception or its message is null, so a null
        // exception is reported as "download failed.".
        if (baseException == null || (message = baseException.getMessage()) == null) {
            message = "download failed.";
        }
        PremiumLikeEffectTracker.trackDownloadResult(this.aweme, "premium_like_effect", false, this.startTime, this.effectName, this.urls, message);
    }

    public PremiumLikeEffectDownloadListener(String str, Aweme aweme, List<String> list) {
        this.aweme = aweme;
        this.effectName = str;
        this.urls = list;
        // Taking the time here means any wait between construction and onStart is included in the
        // start time sent with results.
        this.startTime = System.currentTimeMillis();
    }
}
