/*
 * Turns the end of a file download into MusicCallback events. A failed download or an unusable
 * file ends with onFinish then onError. A loadable file ends with onDownloadSuccess then
 * onMusicReady. LocalMusicLoader turns the file into an AVMusic using the template and resource
 * ids.
 */
package app.ui;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

/**
 * Download listener that loads the downloaded music file and reports the
 * result to a callback.
 */
public final class DownloadMusicListener extends AbsDownloadListener {

    /**
     * May be null, in which case each event below is dropped, since every call is guarded.
     */
    public final MusicCallback callback;
    public final Context context;
    public final String templateId;
    public final String resourceId;
    public final boolean autoPlay;

    public DownloadMusicListener(MusicCallback callback, String templateId,
                          String resourceId, Context context, boolean autoPlay) {
        this.callback = callback;
        this.templateId = templateId;
        this.resourceId = resourceId;
        this.context = context;
        this.autoPlay = autoPlay;
    }

    @Override public void onFailed(DownloadInfo info, BaseException exception) {
        // The base listener's handling runs before any callback event.
        super.onFailed(info, exception);
        if (callback != null) {
            callback.onFinish();
        }
        if (callback != null) {
            // With a null exception, both code and message are passed on as null.
            Integer code = exception != null ? exception.getErrorCode() : null;
            String message = exception != null ? exception.getErrorMessage() : null;
            callback.onError(code, message);
        }
    }

    @Override public void onSuccessed(DownloadInfo info) {
        super.onSuccessed(info);
        String targetPath = info != null ? info.getTargetFilePath() : null;
        // Null and empty paths both count as invalid; for example, an empty path gives error
        // -10001 without reaching the loader.
        boolean pathValid = !(targetPath == null || targetPath.length() == 0);
        if (!pathValid || !EmptyStringChecker.exists(targetPath)) {
            if (callback != null) {
                callback.onFinish();
            }
            if (callback != null) {
                callback.onError(-10001, "");
            }
            return;
        }
        // A null result from the loader is reported as error -10002.
        AVMusic music = LocalMusicLoader.load(context, targetPath, templateId, resourceId);
        if (music == null) {
            if (callback != null) {
                callback.onFinish();
            }
            if (callback != null) {
                callback.onError(-10002, "");
            }
            return;
        }
        if (callback != null) {
            callback.onDownloadSuccess();
        }
        if (callback != null) {
            // fromCache is always false on this path; autoPlay is the constructor's value.
            callback.onMusicReady(music, targetPath, false, autoPlay);
        }
    }
}
