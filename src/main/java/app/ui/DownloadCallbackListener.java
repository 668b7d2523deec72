/*
 * Forwards the outcome of a download to one kind of waiting code, chosen by the mode fixed at
 * construction. Each overridden callback switches on mode and calls a static helper. The helper
 * first runs the base AbsDownloadListener handler, then casts target to the type that mode expects
 * and hands it the result. Modes 0 and 4 expect a continuation, 1 another AbsDownloadListener, 2
 * and 3 a Function1, and 5 and 6 a ResolveEmitter. Target is cast only when a callback fires, so a
 * target that does not match its mode fails then with a ClassCastException, not at construction.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public class DownloadCallbackListener extends AbsDownloadListener {
    // Selects which target type and callback behaviour this instance uses.
    public final int mode;
    /**
     * Receives the download outcome; its runtime type must match what the helpers for the chosen
     * mode cast it to.
     */
    public Object target;

    /**
     * Nothing is validated here: a mode outside 0 to 6 makes every callback behave exactly like
     * the base listener.
     */
    public DownloadCallbackListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // com.ss.android.socialbase.downloader.depend.AbsDownloadListener
    public final void onCanceled(DownloadInfo downloadInfo) {
        // Only modes 2 and 3 notify the target of a cancel; every other mode runs just the base
        // handler, so its target is not told about the cancel.
        switch (this.mode) {
            case 2:
                onCanceled$0(this, downloadInfo);
                break;
            case 3:
                onCanceled$1(this, downloadInfo);
                break;
            default:
                super.onCanceled(downloadInfo);
                break;
        }
    }

    /**
     * Reports a cancel to the callback as null, the same value a failure in this mode produces.
     */
    public static final void onCanceled$0(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo) {
        downloadCallbackListener.super$onCanceled(downloadInfo);
        ((Function1) downloadCallbackListener.target).invoke(null);
    }

    /**
     * Same as mode 2: a cancel reaches the callback as null.
     */
    public static final void onCanceled$1(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo) {
        downloadCallbackListener.super$onCanceled(downloadInfo);
        ((Function1) downloadCallbackListener.target).invoke(null);
    }

    @Override // com.ss.android.socialbase.downloader.depend.AbsDownloadListener
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        switch (this.mode) {
            case 0:
                onFailed$0(this, downloadInfo, baseException);
                break;
            case 1:
                onFailed$1(this, downloadInfo, baseException);
                break;
            case 2:
                onFailed$2(this, downloadInfo, baseException);
                break;
            case 3:
                onFailed$3(this, downloadInfo, baseException);
                break;
            case 4:
                onFailed$4(this, downloadInfo, baseException);
                break;
            case 5:
                onFailed$5(this, downloadInfo, baseException);
                break;
            case 6:
                onFailed$6(this, downloadInfo, baseException);
                break;
            default:
                super.onFailed(downloadInfo, baseException);
                break;
        }
    }

    /**
     * Resumes the waiting continuation with a failure result wrapping the exception. A null
     * exception is replaced by a RuntimeException with the message "download failed", so this path
     * always resumes with a throwable.
     */
    public static final void onFailed$0(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo, BaseException baseException) {
        downloadCallbackListener.super$onFailed(downloadInfo, baseException);
        Resumable continuation = (CancellableContinuation3) downloadCallbackListener.target;
        Exception exception = baseException == null ? new RuntimeException("download failed") : baseException;
        FailureResult failure = new FailureResult(exception);
        Result2.constructor_impl(failure);
        Result2 result = Result2.box_impl(failure);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
    }

    public static final void onFailed$1(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo, BaseException baseException) {
        downloadCallbackListener.super$onFailed(downloadInfo, baseException);
        // Logs the URL (null when downloadInfo is null) together with the exception, substituting
        // an empty RuntimeException for logging only. The wrapped listener then gets the original
        // arguments unchanged, including a null exception.
        ToolsLog.error(LogTags6.MSG, "msg-log", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onFailed: ").append(downloadInfo != null ? downloadInfo.getUrl() : null)), baseException != null ? baseException : new RuntimeException());
        ((AbsDownloadListener) downloadCallbackListener.target).onFailed(downloadInfo, baseException);
    }

    /**
     * Failure, like cancel, reaches the callback as null, so a null argument is the only sign of
     * either; success passes a path string.
     */
    public static final void onFailed$2(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo, BaseException baseException) {
        downloadCallbackListener.super$onFailed(downloadInfo, baseException);
        ((Function1) downloadCallbackListener.target).invoke(null);
    }

    public static final void onFailed$3(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo, BaseException baseException) {
        downloadCallbackListener.super$onFailed(downloadInfo, baseException);
        ((Function1) downloadCallbackListener.target).invoke(null);
    }

    /**
     * Hands null to resumeWith rather than a failure result, so the waiter sees a failed download
     * as a null value instead of an exception.
     */
    public static final void onFailed$4(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo, BaseException baseException) {
        downloadCallbackListener.super$onFailed(downloadInfo, baseException);
        Resumable continuation = (Resumable) downloadCallbackListener.target;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    /**
     * Failure is reported through onSuccess with an empty string, so subscribers distinguish it
     * from success only by that empty value.
     */
    public static final void onFailed$5(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo, BaseException baseException) {
        downloadCallbackListener.super$onFailed(downloadInfo, baseException);
        ((ResolveEmitter) downloadCallbackListener.target).onSuccess("");
    }

    public static final void onFailed$6(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo, BaseException baseException) {
        downloadCallbackListener.super$onFailed(downloadInfo, baseException);
        ((ResolveEmitter) downloadCallbackListener.target).onSuccess("");
    }

    @Override // com.ss.android.socialbase.downloader.depend.AbsDownloadListener
    public final void onSuccessed(DownloadInfo downloadInfo) {
        switch (this.mode) {
            case 0:
                onSuccessed$0(this, downloadInfo);
                break;
            case 1:
                onSuccessed$1(this, downloadInfo);
                break;
            case 2:
                onSuccessed$2(this, downloadInfo);
                break;
            case 3:
                onSuccessed$3(this, downloadInfo);
                break;
            case 4:
                onSuccessed$4(this, downloadInfo);
                break;
            case 5:
                onSuccessed$5(this, downloadInfo);
                break;
            case 6:
                onSuccessed$6(this, downloadInfo);
                break;
            default:
                super.onSuccessed(downloadInfo);
                break;
        }
    }

    /**
     * Resumes the continuation successfully with the DownloadInfo object itself as the value.
     */
    public static final void onSuccessed$0(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo) {
        downloadCallbackListener.super$onSuccessed(downloadInfo);
        Resumable continuation = (CancellableContinuation3) downloadCallbackListener.target;
        Result2.constructor_impl(downloadInfo);
        Result2 result = Result2.box_impl(downloadInfo);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
    }

    public static final void onSuccessed$1(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo) {
        downloadCallbackListener.super$onSuccessed(downloadInfo);
        // Logs the whole DownloadInfo through its string form before forwarding the same object to
        // the wrapped listener.
        ToolsLog.logMessage(LogTags6.MSG, "msg-log", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSuccessed: ").append(downloadInfo)));
        ((AbsDownloadListener) downloadCallbackListener.target).onSuccessed(downloadInfo);
    }

    /**
     * Builds the full file path from the save directory and the file name. A '/' is inserted only
     * when the directory lacks a trailing one: save path "/data/dl" with name "a.apk" gives
     * "/data/dl/a.apk", and "/data/dl/" gives the same. A null downloadInfo gives the callback
     * null.
     */
    public static final void onSuccessed$2(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo) {
        downloadCallbackListener.super$onSuccessed(downloadInfo);
        if (downloadInfo != null) {
            Function1 function1 = (Function1) downloadCallbackListener.target;
            // The trailing-slash test is case-sensitive (ignoreCase false), which makes no
            // difference for a single '/'.
            if (StringsKt.endsWith(downloadInfo.getSavePath(), "/", false)) {
                function1.invoke(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(downloadInfo.getSavePath()).append(downloadInfo.getName())));
                return;
            } else {
                function1.invoke(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(downloadInfo.getSavePath()).append('/').append(downloadInfo.getName())));
                return;
            }
        }
        ((Function1) downloadCallbackListener.target).invoke(null);
    }

    /**
     * Same path building as mode 2: a separator is added only when missing, and null info yields
     * null.
     */
    public static final void onSuccessed$3(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo) {
        downloadCallbackListener.super$onSuccessed(downloadInfo);
        if (downloadInfo != null) {
            Function1 function1 = (Function1) downloadCallbackListener.target;
            if (StringsKt.endsWith(downloadInfo.getSavePath(), "/", false)) {
                function1.invoke(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(downloadInfo.getSavePath()).append(downloadInfo.getName())));
                return;
            } else {
                function1.invoke(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(downloadInfo.getSavePath()).append('/').append(downloadInfo.getName())));
                return;
            }
        }
        ((Function1) downloadCallbackListener.target).invoke(null);
    }

    /**
     * Unlike the other success helpers, this joins save path and name with nothing between them,
     * so the result has a '/' there only if the save path already ends with one. The joined string
     * is then passed to resumeWith.
     */
    public static final void onSuccessed$4(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo) {
        downloadCallbackListener.super$onSuccessed(downloadInfo);
        String path = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(downloadInfo != null ? downloadInfo.getSavePath() : null).append(downloadInfo != null ? downloadInfo.getName() : null));
        Resumable continuation = (Resumable) downloadCallbackListener.target;
        Result2.constructor_impl(path);
        continuation.resumeWith(path);
    }

    /**
     * Emits the full path, built the same way as in mode 2, through onSuccess. A null downloadInfo
     * emits "", the same value a failure emits.
     */
    public static final void onSuccessed$5(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo) {
        downloadCallbackListener.super$onSuccessed(downloadInfo);
        if (downloadInfo != null) {
            ResolveEmitter resolveEmitter = (ResolveEmitter) downloadCallbackListener.target;
            if (StringsKt.endsWith(downloadInfo.getSavePath(), "/", false)) {
                resolveEmitter.onSuccess(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(downloadInfo.getSavePath()).append(downloadInfo.getName())));
                return;
            } else {
                resolveEmitter.onSuccess(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(downloadInfo.getSavePath()).append('/').append(downloadInfo.getName())));
                return;
            }
        }
        ((ResolveEmitter) downloadCallbackListener.target).onSuccess("");
    }

    /**
     * Identical to mode 5: emits the separator-joined path, or "" for null info.
     */
    public static final void onSuccessed$6(DownloadCallbackListener downloadCallbackListener, DownloadInfo downloadInfo) {
        downloadCallbackListener.super$onSuccessed(downloadInfo);
        if (downloadInfo != null) {
            ResolveEmitter resolveEmitter = (ResolveEmitter) downloadCallbackListener.target;
            if (StringsKt.endsWith(downloadInfo.getSavePath(), "/", false)) {
                resolveEmitter.onSuccess(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(downloadInfo.getSavePath()).append(downloadInfo.getName())));
                return;
            } else {
                resolveEmitter.onSuccess(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(downloadInfo.getSavePath()).append('/').append(downloadInfo.getName())));
                return;
            }
        }
        ((ResolveEmitter) downloadCallbackListener.target).onSuccess("");
    }

    /**
     * These bridges let the static helpers, which get the listener as a parameter, run the
     * base-class handlers, since a static method cannot call super.
     */
    private void super$onCanceled(DownloadInfo downloadInfo) {
        super.onCanceled(downloadInfo);
    }

    private void super$onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        super.onFailed(downloadInfo, baseException);
    }

    private void super$onSuccessed(DownloadInfo downloadInfo) {
        super.onSuccessed(downloadInfo);
    }
}
