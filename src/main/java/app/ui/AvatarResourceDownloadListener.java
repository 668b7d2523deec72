/*
 * Tracks one of two resource downloads for a video and turns its events into combined progress and
 * a Boolean result. Atomics supplied by the caller hold state the listeners share: each listener
 * writes its own progress slot, chosen by index, and a failure records the error code and message.
 * The continuation resumes with false on failure and true on success, so after a false the waiting
 * side can read the shared error fields.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import webcast.data.multi_guest_social_data.Video;

public final class AvatarResourceDownloadListener extends AbsDownloadListener {
    public final AtomicInteger firstProgress;
    public final AtomicInteger secondProgress;
    public final AtomicInteger errorCode;
    public final AtomicReference<String> errorMessage;
    // 0 reports into firstProgress, any other value into secondProgress
    public final int index;
    public final ResumeCallback<Boolean> continuation;
    public final Video video;
    public final AvatarProgressCallback progressCallback;

    public AvatarResourceDownloadListener(int index, AvatarProgressCallback callback, AtomicInteger firstProgress, AtomicInteger secondProgress, AtomicInteger errorCode, AtomicReference errorMessage, CancellableResumeCallback continuation, Video video) {
        this.video = video;
        this.index = index;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.continuation = continuation;
        this.progressCallback = callback;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onFailed(DownloadInfo info, BaseException e) {
        super.onFailed(info, e);
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("on fail code=");
        sb.append(e.getErrorCode());
        sb.append(" msg=");
        sb.append(e.getErrorMessage());
        Logger20.error("AvatarResourceManager", StringBuilderUtils.toStringAndRelease(sb));
        // The code and message are stored before the continuation resumes, so they are already set
        // when the waiting side continues.
        errorCode.set(e.getErrorCode());
        errorMessage.set(e.getErrorMessage());
        ResumeCallback<Boolean> c = continuation;
        Boolean value = false;
        Result2.constructor_impl(value);
        c.resumeWith(value);
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        super.onProgress(downloadInfo);
        if (index == 0) {
            firstProgress.set(downloadInfo.getDownloadProcess());
        } else {
            secondProgress.set(downloadInfo.getDownloadProcess());
        }
        // Combined progress is the integer mean of both slots, e.g. 60 and 20 give 40, while 35
        // and 0 give 17.
        int progress =(firstProgress.get() + secondProgress.get()) / 2;
        // progressCallback may be null; the combined value is then only logged.
        if (progressCallback != null) {
            progressCallback.onProgress(progress);
        }
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("on progress vid=");
        sb.append(video.vid);
        sb.append(" ,total=");
        sb.append(progress);
        Logger20.info("AvatarResourceManager", StringBuilderUtils.toStringAndRelease(sb));
    }

    @Override
    public void onSuccessed(DownloadInfo downloadInfo) {
        super.onSuccessed(downloadInfo);
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("on successes vid=");
        sb.append(video.vid);
        Logger20.info("AvatarResourceManager", StringBuilderUtils.toStringAndRelease(sb));
        // Marks this slot complete at 100 without calling progressCallback, so no combined
        // progress is reported from this event.
        if (index == 0) {
            firstProgress.set(100);
        } else {
            secondProgress.set(100);
        }

        ResumeCallback<Boolean> c = continuation;
        Boolean value = true;
        Result2.constructor_impl(value);
        c.resumeWith(value);
    }
}
