/*
 * Bridges download-engine callbacks to a subscriber that expects a single result. Only success and
 * failure act: success emits the saved file path, and failure emits a DownloadFileException
 * wrapping the engine's error. Start, progress, retry, pause, prepare and cancel events are
 * ignored.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

public final class DownloadCallbackListener2 implements IDownloadListener {
    public final CoverSuccessListener<String> callback;
    public final File file;
    public final String name;
    public final String extension;

    public DownloadCallbackListener2(CoverSingleEmitter callback, File file, String name, String extension) {
        this.callback = callback;
        this.file = file;
        this.name = name;
        this.extension = extension;
    }

    @Override
    public void onFirstStart(DownloadInfo downloadInfo) {
    }

    @Override
    public void onStart(DownloadInfo downloadInfo) {
    }

    @Override
    public void onRetry(DownloadInfo downloadInfo, BaseException baseException) {
    }

    @Override
    public void onRetryDelay(DownloadInfo downloadInfo, BaseException baseException) {
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
    }

    @Override
    public void onSuccessed(DownloadInfo downloadInfo) {
        // The path is rebuilt the same way the task was named, e.g. folder /x/a/b, name "avatar"
        // and extension "png" give "/x/a/b/avatar.png".
        this.callback.onSuccess(this.file.getAbsolutePath() + '/' + this.name + '.' + this.extension);
    }

    @Override
    public void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        this.callback.onError(new DownloadFileException(baseException));
    }

    @Override
    public void onFirstSuccess(DownloadInfo downloadInfo) {
    }

    @Override
    public void onPause(DownloadInfo downloadInfo) {
    }

    @Override
    public void onPrepare(DownloadInfo downloadInfo) {
    }

    /**
     * A cancel emits nothing, so the subscriber receives neither a success nor an error.
     */
    @Override
    public void onCanceled(DownloadInfo downloadInfo) {
    }
}
