/*
 * Bridges download-library callbacks to a waiting continuation for celebration resources. Each
 * terminal callback notifies the wrapped listener and then completes resumeCont with a success or
 * failure result. A finished download is first checked by
 * EoyResourceDownloader.processDownloadedFile, whose pair holds a success flag and an invalid-JSON
 * flag; invalid JSON triggers a retry job instead. EoyCelebrationHelper.isNewFlowEnabled chooses
 * between resuming through BooleanStateSetter.resumeSafely and calling resumeWith directly. On
 * invalid JSON it also decides whether the retry job or this listener completes the continuation.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.List;

import X._00x9;
import X._01ih;
import X._03KS;
import X._0nBu;
import X._0nC6;
import kotlin.Pair;

/**
 * 下载监听器
 *
 * 监听下载状态，处理成功失败回调，本地文件清理。
 */
public final class EoyDownloadListener extends AbsDownloadListener {

    /**
     * onStart and onPause tolerate a null listener, but onSuccessed and onFailed call it
     * unchecked, so it must be non-null for any download that finishes.
     */
    public final AbsDownloadListener listener;
    public final List<String> urlList;
    public final EoyResourceType resourceType;
    /**
     * Passed first to processDownloadedFile and to LocalFile, where together with fileName it
     * locates the file removed after a failed download.
     */
    public final String label;
    public final String fileName;
    public final String fileSuffix;
    public final String url;
    /**
     * Receives the download outcome as an _01ih value; each callback completes it at most once.
     * Under the new flow, invalid JSON leaves its completion to DownloadSuccessNestedLambda.
     */
    public final _03KS<_01ih<? extends DownloadInfo>> resumeCont;

    public EoyDownloadListener(final AbsDownloadListener listener,
                        final EoyResourceType resourceType,
                        final String label,
                        final String fileName,
                        final String fileSuffix,
                        final String url,
                        final List<String> urlList,
                        final _0nBu cont) {
        this.resumeCont = cont;
        this.listener = listener;
        this.label = label;
        this.fileName = fileName;
        this.fileSuffix = fileSuffix;
        this.resourceType = resourceType;
        this.url = url;
        this.urlList = urlList;
    }

    @Override
    public final void onPause(final DownloadInfo info) {
        super.onPause(info);
        if (listener != null) {
            listener.onPause(info);
        }
    }

    @Override
    public final void onSuccessed(final DownloadInfo info) {
        super.onSuccessed(info);
        final Pair<Boolean, Boolean> result = EoyResourceDownloader.processDownloadedFile(label, fileName, fileSuffix, resourceType, url);
        final boolean success = result.getFirst();
        final boolean isInvalidJson = result.getSecond();
        // Invalid JSON takes priority over the success flag: the file is retried rather than
        // reported, and the wrapped listener hears nothing from this callback.
        if (isInvalidJson) {
            if (EoyCelebrationHelper.isNewFlowEnabled()) {
                // The new flow passes resumeCont into the retry lambda, so this callback leaves it
                // pending for that lambda.
                _0nC6.LIZLLL(
                        CoroutineScopeFactory2.create(CoroutineDispatchers.BACKGROUND),
                        null, null,
                        new DownloadSuccessNestedLambda(resumeCont, url, resourceType, urlList, listener, null),
                        3
                );
            } else {
                // The old flow starts the retry without resumeCont and at once fails the waiting
                // caller with an Invalid JSON exception.
                _0nC6.LIZLLL(
                        CoroutineScopeFactory2.create(CoroutineDispatchers.BACKGROUND),
                        null, null,
                        new RetryDownloadLambda(url, resourceType, urlList, listener, null),
                        3
                );
                final Throwable exception = new RuntimeException("Invalid JSON, retrying...");
                final _00x9 failure = new _00x9(exception);
                _01ih.constructor_impl(failure);
                _01ih<DownloadInfo> failResult = _01ih.box_impl(failure);
                _01ih.constructor_impl(failResult);
                resumeCont.resumeWith(failResult);
            }
            return;
        }
        if (success) {
            // The wrapped listener is told first, so it sees success before the caller resumes.
            listener.onSuccessed(info);
            if (EoyCelebrationHelper.isNewFlowEnabled()) {
                _01ih.constructor_impl(info);
                BooleanStateSetter.resumeSafely(_01ih.box_impl(info), resumeCont);
            } else {
                _01ih.constructor_impl(info);
                _01ih<DownloadInfo> successResult = _01ih.box_impl(info);
                _01ih.constructor_impl(successResult);
                resumeCont.resumeWith(successResult);
            }
        } else {
            // The listener gets a BaseException with code 10086, while the continuation gets a
            // separate RuntimeException carrying the same message.
            final BaseException exception = new BaseException(10086, "Failed to process file");
            listener.onFailed(info, exception);
            if (EoyCelebrationHelper.isNewFlowEnabled()) {
                final RuntimeException exception2 = new RuntimeException("Failed to process file");
                final _00x9 failure = new _00x9(exception2);
                _01ih.constructor_impl(failure);
                BooleanStateSetter.resumeSafely(_01ih.box_impl(failure), resumeCont);
            } else {
                final RuntimeException exception2 = new RuntimeException("Failed to process file");
                final _00x9 failure = new _00x9(exception2);
                _01ih.constructor_impl(failure);
                _01ih<DownloadInfo> failResult2 = _01ih.box_impl(failure);
                _01ih.constructor_impl(failResult2);
                resumeCont.resumeWith(failResult2);
            }
        }
    }

    @Override
    public final void onFailed(final DownloadInfo info, final BaseException e) {
        super.onFailed(info, e);
        // Removes whatever file sits at the target path before reporting the failure.
        final File file = new LocalFile(label, fileName);
        if (file.exists()) {
            file.delete();
        }
        listener.onFailed(info, e);
        if (EoyCelebrationHelper.isNewFlowEnabled()) {
            // A null exception from the downloader is replaced, so the failure result always
            // carries a Throwable.
            final Throwable exception = (e == null) ? new RuntimeException("Download failed") : e;
            final _00x9 failure = new _00x9(exception);
            _01ih.constructor_impl(failure);
            BooleanStateSetter.resumeSafely(_01ih.box_impl(failure), resumeCont);
        } else {
            final Throwable exception = (e == null) ? new RuntimeException("Download failed") : e;
            final _00x9 failure = new _00x9(exception);
            _01ih.constructor_impl(failure);
            _01ih<DownloadInfo> failResult = _01ih.box_impl(failure);
            _01ih.constructor_impl(failResult);
            resumeCont.resumeWith(failResult);
        }
    }

    @Override
    public final void onStart(final DownloadInfo info) {
        super.onStart(info);
        if (listener != null) {
            listener.onStart(info);
        }
    }
}
