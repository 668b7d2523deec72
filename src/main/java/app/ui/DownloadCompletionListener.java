/*
 * Download callback that turns the success, failure and cancel events into one result for a
 * waiting coroutine. Every path hands the continuation, the completed flag, the key and the log
 * tag to AutoPickLottieDownloader.resumeOnce, together with either the downloaded file or a
 * ResultFailure. On failure and on cancel the target file is deleted first, so a partial download
 * is not kept.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.a0;

public final class DownloadCompletionListener extends AbsDownloadListener {
    public final CancellableContinuation3<Result2<? extends File>> continuation;
    /**
     * Shared with the caller and passed to resumeOnce on every path; this listener never reads or
     * sets it itself.
     */
    public final AtomicBoolean completed;
    public final String resourceKey;
    public final String logTag;
    /**
     * Deleted on failure or cancel; on success the path reported by the download info is used
     * instead.
     */
    public final File targetFile;

    public DownloadCompletionListener(CancellableContinuation2 cancellableContinuation2, AtomicBoolean atomicBoolean, String str, String str2, File file) {
        super();
        this.continuation = cancellableContinuation2;
        this.completed = atomicBoolean;
        this.resourceKey = str;
        this.logTag = str2;
        this.targetFile = file;
    }

    @Override
    public final void onSuccessed(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            String targetFilePath = downloadInfo.getTargetFilePath();
            // A null info, a null path or a path rejected by this check all fall through to the
            // missing-file failure below.
            if (targetFilePath != null && !a0.LJJJ(targetFilePath)) {
                File file = new LocalFile(targetFilePath);
                // The reported path must name an existing file; a success without one is reported
                // as a failure.
                if (file.exists()) {
                    CancellableContinuation3 cancellableContinuation3 = this.continuation;
                    AtomicBoolean atomicBoolean = this.completed;
                    String str = this.resourceKey;
                    String str2 = this.logTag;
                    Result2.constructor_impl(file);
                    AutoPickLottieDownloader.resumeOnce(cancellableContinuation3, atomicBoolean, str, str2, file);
                    return;
                }
            }
        }
        CancellableContinuation3 cancellableContinuation32 = this.continuation;
        AtomicBoolean atomicBoolean2 = this.completed;
        String str3 = this.resourceKey;
        String str4 = this.logTag;
        IllegalStateException illegalStateException = new IllegalStateException("download success but file missing");
        ResultFailure failure = new ResultFailure(illegalStateException);
        Result2.constructor_impl(failure);
        AutoPickLottieDownloader.resumeOnce(cancellableContinuation32, atomicBoolean2, str3, str4, failure);
    }

    @Override
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        Exception th = baseException;
        // Any partial target is removed before the caller is resumed.
        if (this.targetFile.exists()) {
            this.targetFile.delete();
        }
        CancellableContinuation3 cancellableContinuation3 = this.continuation;
        AtomicBoolean atomicBoolean = this.completed;
        String str = this.resourceKey;
        String str2 = this.logTag;
        // A null exception is replaced with a generic RuntimeException, so the failure always
        // carries a cause.
        Exception th2 = baseException == null ? new RuntimeException("download failed") : th;
        ResultFailure failure = new ResultFailure(th2);
        Result2.constructor_impl(failure);
        AutoPickLottieDownloader.resumeOnce(cancellableContinuation3, atomicBoolean, str, str2, failure);
    }

    @Override
    public final void onCanceled(DownloadInfo downloadInfo) {
        if (this.targetFile.exists()) {
            this.targetFile.delete();
        }
        CancellableContinuation3 cancellableContinuation3 = this.continuation;
        AtomicBoolean atomicBoolean = this.completed;
        String str = this.resourceKey;
        String str2 = this.logTag;
        // Cancellation reaches the caller as a CancellationException wrapped in a failure value,
        // not as a thrown exception.
        CancellationException cancellationException = new CancellationException("download canceled");
        ResultFailure failure = new ResultFailure(cancellationException);
        Result2.constructor_impl(failure);
        AutoPickLottieDownloader.resumeOnce(cancellableContinuation3, atomicBoolean, str, str2, failure);
    }
}
