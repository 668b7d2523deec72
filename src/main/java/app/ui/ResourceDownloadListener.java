/*
 * Connects the downloader's callbacks to a coroutine waiting for one EOY resource download. On
 * success, EoyResourceDownloader.checkDownloadedFile returns a pair of flags. When the second flag
 * is set, the code starts a retry coroutine; when only the first is set, the DownloadInfo is
 * returned as the result; when neither is set, the result is a failure. Whether the continuation
 * is resumed directly or through ContinuationResumer depends on
 * CelebrationParamsProvider.isAsyncResumeEnabled. Every path resumes the continuation once, except
 * the async retry path, which hands it to the launched coroutine.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.List;

import kotlin.Pair;

public final class ResourceDownloadListener extends AbsDownloadListener {
    /**
     * The caller's suspended coroutine. Each callback path resumes it at most once or passes it
     * on.
     */
    public final Continuation<Result2<? extends DownloadInfo>> continuation;
    /**
     * directory and fileName together name the downloaded file; onFailed deletes that file.
     */
    public final String directory;
    public final String fileName;
    public final String downloadUrl;
    public final EoyResourceType resourceType;
    public final String label;
    /**
     * urlList and downstreamListener are passed unchanged to the retry coroutines.
     */
    public final List<String> urlList;
    public final AbsDownloadListener downstreamListener;

    @Override
    public final void onSuccessed(DownloadInfo downloadInfo) {
        super.onSuccessed(downloadInfo);
        Pair<Boolean, Boolean> checkResult = EoyResourceDownloader.checkDownloadedFile(this.directory, this.fileName, this.downloadUrl, this.resourceType, this.label);
        boolean zBooleanValue = checkResult.getFirst().booleanValue();
        boolean zBooleanValue2 = checkResult.getSecond().booleanValue();
        // The second flag is tested before the first, so a retry takes priority even when the
        // first flag is also true.
        if (zBooleanValue2) {
            if (!CelebrationParamsProvider.isAsyncResumeEnabled()) {
                // With async resume off, the retry runs on its own while the caller is failed at
                // once with "Invalid JSON, retrying...". The retry therefore does not feed back
                // into this continuation.
                CoroutineLauncher4.launch(CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher), null, null, new RetryDownloadLambda(this.label, this.resourceType, this.urlList, this.downstreamListener, null), 3);
                Continuation<Result2<? extends DownloadInfo>> continuation = this.continuation;
                ResultFailure failure = new ResultFailure(new RuntimeException("Invalid JSON, retrying..."));
                Result2.constructor_impl(failure);
                Result2 result = Result2.box_impl(failure);
                Result2.constructor_impl(result);
                continuation.resumeWith(result);
                return;
            } else {
                // With async resume on, the continuation is handed to DownloadSuccessLambda and
                // not resumed here, so the caller waits for that coroutine.
                CoroutineLauncher4.launch(CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher), null, null, new DownloadSuccessLambda(this.continuation, this.label, this.resourceType, this.urlList, this.downstreamListener, null), 3);
                return;
            }
        }
        // The first flag alone means the file was accepted, and the caller receives the
        // DownloadInfo as a success value.
        if (zBooleanValue) {
            if (!CelebrationParamsProvider.isAsyncResumeEnabled()) {
                Continuation<Result2<? extends DownloadInfo>> continuation2 = this.continuation;
                Result2.constructor_impl(downloadInfo);
                Result2 result2 = Result2.box_impl(downloadInfo);
                Result2.constructor_impl(result2);
                continuation2.resumeWith(result2);
                return;
            } else {
                Continuation<Result2<? extends DownloadInfo>> continuation3 = this.continuation;
                Result2.constructor_impl(downloadInfo);
                ContinuationResumer.resume(Result2.box_impl(downloadInfo), continuation3);
                return;
            }
        }
        // Neither flag set: the caller gets a "Failed to process file" failure.
        if (!CelebrationParamsProvider.isAsyncResumeEnabled()) {
            Continuation<Result2<? extends DownloadInfo>> continuation4 = this.continuation;
            ResultFailure failure4 = new ResultFailure(new RuntimeException("Failed to process file"));
            Result2.constructor_impl(failure4);
            Result2 result4 = Result2.box_impl(failure4);
            Result2.constructor_impl(result4);
            continuation4.resumeWith(result4);
        } else {
            Continuation<Result2<? extends DownloadInfo>> continuation5 = this.continuation;
            ResultFailure failure5 = new ResultFailure(new RuntimeException("Failed to process file"));
            Result2.constructor_impl(failure5);
            ContinuationResumer.resume(Result2.box_impl(failure5), continuation5);
        }
    }

    @Override
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        super.onFailed(downloadInfo, baseException);
        // Removes whatever was written at directory/fileName so that a later attempt does not find
        // a partial file.
        File localFile = new LocalFile(this.directory, this.fileName);
        if (localFile.exists()) {
            localFile.delete();
        }
        Continuation<Result2<? extends DownloadInfo>> continuation = this.continuation;
        // A null exception from the downloader is replaced with a generic "Download failed", so
        // the caller always receives a throwable.
        Exception exception = baseException == null ? new RuntimeException("Download failed") : baseException;
        ResultFailure resultFailure = new ResultFailure(exception);
        Result2.constructor_impl(resultFailure);
        Result2 result = Result2.box_impl(resultFailure);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
    }

    /**
     * str is the directory, str2 the file name, str3 the download URL and str4 the label.
     */
    public ResourceDownloadListener(AbsDownloadListener absDownloadListener, EoyResourceType eoyResourceType, String str, String str2, String str3, String str4, List<String> list, PendingContinuation continuation) {
        this.continuation = continuation;
        this.directory = str;
        this.fileName = str2;
        this.downloadUrl = str3;
        this.resourceType = eoyResourceType;
        this.label = str4;
        this.urlList = list;
        this.downstreamListener = absDownloadListener;
    }
}
