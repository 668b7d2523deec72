/*
 * Turns download-library callbacks into the resumption of a suspended caller. target holds the
 * continuation, and each cancel, failure or success callback resumes it with a value shaped by
 * kind. Kind 0 resumes with the saved file path on success and null otherwise; kind 1 resumes with
 * Unit on success or failure; kind 2 resumes with a DownloadResult status code, plus the path on
 * success. Any other kind only runs the base listener's callbacks.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

import kotlin.Unit;

// Download listener that resumes a suspended caller with the download outcome.
public class DownloadContinuationListener2 extends AbsDownloadListener {
    public final int kind;
    /**
     * Its runtime type must match the cast the chosen kind makes: CancellableContinuation4 for
     * kinds 0 and 2, ResumableContinuation for kind 1. Otherwise the callback throws
     * ClassCastException.
     */
    public Object target;

    public DownloadContinuationListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCanceled(DownloadInfo downloadInfo) {
        switch (kind) {
            case 0: onCanceled0(this, downloadInfo); break;
            // Kind 1 has no cancel handler, so a cancellation reaches only the base listener and
            // does not resume target.
            case 1: super.onCanceled(downloadInfo); break;
            case 2: onCanceled1(this, downloadInfo); break;
            default: super.onCanceled(downloadInfo); break;
        }
    }

    @Override
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        switch (kind) {
            case 0: onFailed0(this, downloadInfo, baseException); break;
            case 1: onFailed1(this, downloadInfo, baseException); break;
            case 2: onFailed2(this, downloadInfo, baseException); break;
            default: super.onFailed(downloadInfo, baseException); break;
        }
    }

    @Override
    public final void onSuccessed(DownloadInfo downloadInfo) {
        switch (kind) {
            case 0: onSuccessed0(this, downloadInfo); break;
            case 1: onSuccessed1(this, downloadInfo); break;
            case 2: onSuccessed2(this, downloadInfo); break;
            default: super.onSuccessed(downloadInfo); break;
        }
    }

    public static final void onFailed0(DownloadContinuationListener2 $receiver, DownloadInfo downloadInfo, BaseException failEx) {
        {ResumableContinuation continuation = (CancellableContinuation4) $receiver.target;
            // Failure resumes with null just as cancel does, so a caller can only tell a
            // non-success apart from success, which always resumes with a non-null String.
            Result2.constructor_impl(null);
            continuation.resumeWith(null);}
    }

    public static final void onSuccessed0(DownloadContinuationListener2 $receiver, DownloadInfo downloadInfo) {
        {ResumableContinuation continuation = (CancellableContinuation4) $receiver.target;
            // The path is the save directory, '/', then the file name. With a null downloadInfo it
            // stays null and is replaced below by an empty string.
            String path = null;
            if (downloadInfo != null) {
                path = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                        .append(downloadInfo.getSavePath()).append('/').append(downloadInfo.getName()));
            }
            if (path == null) {
                path = "";
            }

            Result2.constructor_impl(path);
            continuation.resumeWith(path);}
    }

    public static final void onCanceled0(DownloadContinuationListener2 $receiver, DownloadInfo downloadInfo) {
        {ResumableContinuation continuation = (CancellableContinuation4) $receiver.target;
            Result2.constructor_impl(null);
            continuation.resumeWith(null);}
    }

    public static final void onFailed1(DownloadContinuationListener2 $receiver, DownloadInfo downloadInfo, BaseException failEx) {
        {ResumableContinuation continuation = (ResumableContinuation) $receiver.target;
            // Failure and success both resume with Unit, so a kind 1 caller learns only that the
            // download ended, not how.
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            continuation.resumeWith(unit);}
    }

    public static final void onSuccessed1(DownloadContinuationListener2 $receiver, DownloadInfo downloadInfo) {
        {ResumableContinuation continuation = (ResumableContinuation) $receiver.target;
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            continuation.resumeWith(unit);}
    }

    public static final void onCanceled1(DownloadContinuationListener2 $receiver, DownloadInfo downloadInfo) {
        {ResumableContinuation continuation = (CancellableContinuation4) $receiver.target;
            // Kind 2 encodes the outcome as a code: cancel 3, failure 2, success 1 with the path.
            DownloadResult result = new DownloadResult(3);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);}
    }

    public static final void onFailed2(DownloadContinuationListener2 $receiver, DownloadInfo downloadInfo, BaseException failEx) {
        {ResumableContinuation continuation = (CancellableContinuation4) $receiver.target;
            DownloadResult result = new DownloadResult(2);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);}
    }

    public static final void onSuccessed2(DownloadContinuationListener2 $receiver, DownloadInfo downloadInfo) {
        {
            // Unlike kind 0, this joins with File.separator and has no empty-path fallback. A null
            // downloadInfo is reported with code 2, the same code failure uses.
            if (downloadInfo != null) {
                String path = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                        .append(downloadInfo.getSavePath()).append(File.separator).append(downloadInfo.getName()));
                ResumableContinuation continuation = (CancellableContinuation4) $receiver.target;
                DownloadResult result = new DownloadResult(1, path);
                Result2.constructor_impl(result);
                continuation.resumeWith(result);
                // The return keeps the fallback below from resuming the same continuation a second
                // time.
                return;
            }
            ResumableContinuation continuation = (CancellableContinuation4) $receiver.target;
            DownloadResult result = new DownloadResult(2);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
        }
    }

}
