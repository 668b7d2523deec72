/*
 * Receives the results of a URL download started by MusicDownloadTask3. It writes the file path or
 * the error into the shared MusicInfo3 and reports the outcome for DOWNLOAD_MUSIC_FROM_URL. The
 * task is held through a WeakReference, so once it is collected every callback does nothing at
 * all. Both callbacks clear the task's downloadHandle. When SettingsHolderDA is enabled, they also
 * detach the listener from the task after a final outcome.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.lang.ref.WeakReference;

public final class DownloadUrlListener extends AbsDownloadListener {
    public final MusicTaskListener listener;
    public final boolean necessary;
    public final MusicInfo3 request;
    public final WeakReference<MusicDownloadTask3> taskRef;

    public DownloadUrlListener(MusicDownloadTask3 musicDownloadTask3, MusicInfo3 musicInfo3, MusicTaskListener musicTaskListener, boolean z) {
        this.request = musicInfo3;
        this.listener = musicTaskListener;
        this.necessary = z;
        this.taskRef = new WeakReference<>(musicDownloadTask3);
    }

    @Override
    public final void onSuccessed(DownloadInfo downloadInfo) {
        super.onSuccessed(downloadInfo);
        // A null task means it has been garbage-collected. In that case neither musicInfo nor any
        // listener is touched.
        MusicDownloadTask3 musicDownloadTask3 = (MusicDownloadTask3) this.taskRef.get();
        if (musicDownloadTask3 != null) {
            musicDownloadTask3.downloadHandle = null;
            String str = downloadInfo != null ? downloadInfo.getTargetFilePath() : null;
            // A null DownloadInfo also lands here, because the path then reads as null.
            if (str == null || TextUtils.isEmpty(str)) {
                this.request.errCode = -10001;
                this.request.errMsg = "musicPath is null or empty";
                MusicTaskListener musicTaskListener = this.listener;
                if (musicTaskListener != null) {
                    // This branch and the missing-file branch call the listener directly, not
                    // notifyFailure. As a result the task status is not set to FAILED, and a
                    // CANCELED status does not hold this callback back.
                    musicTaskListener.onFailure(MusicTaskType.DOWNLOAD_MUSIC_FROM_URL, this.necessary);
                }
            } else if (!FileUtils.fileExists(str)) {
                this.request.errCode = -10003;
                this.request.errMsg = "musicPath is invalid";
                MusicTaskListener musicTaskListener2 = this.listener;
                if (musicTaskListener2 != null) {
                    musicTaskListener2.onFailure(MusicTaskType.DOWNLOAD_MUSIC_FROM_URL, this.necessary);
                }
            } else {
                MusicInfo3 musicInfo3 = this.request;
                musicInfo3.musicPath = str;
                // Clearing useCache marks the path as a fresh download, in the same way
                // DownloadModelCallback2 does for the model download.
                musicInfo3.useCache = false;
                MusicTaskListener musicTaskListener3 = this.listener;
                if (musicTaskListener3 != null) {
                    musicDownloadTask3.notifySuccess(musicTaskListener3);
                }
                // Only the valid-file success path detaches the listener. The two invalid-path
                // branches above keep it attached.
                if (SettingsHolderDA.isEnabled()) {
                    musicDownloadTask3.removeListener();
                }
            }
        }
    }

    @Override
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        super.onFailed(downloadInfo, baseException);
        MusicDownloadTask3 musicDownloadTask3 = (MusicDownloadTask3) this.taskRef.get();
        if (musicDownloadTask3 != null) {
            musicDownloadTask3.downloadHandle = null;
            // A null exception leaves both errCode and errMsg null. Any earlier values in the
            // request are overwritten either way.
            this.request.errCode = baseException != null ? Integer.valueOf(baseException.getErrorCode()) : null;
            this.request.errMsg = baseException != null ? baseException.getErrorMessage() : null;
            MusicTaskListener musicTaskListener = this.listener;
            if (musicTaskListener != null) {
                musicDownloadTask3.notifyFailure(musicTaskListener, this.necessary);
            }
            if (SettingsHolderDA.isEnabled()) {
                musicDownloadTask3.removeListener();
            }
        }
    }
}
