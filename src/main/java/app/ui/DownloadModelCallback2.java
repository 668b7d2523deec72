/*
 * Connects a model download to its DownloadModelTask by copying progress, errors and the resulting
 * file path into the task's shared musicInfo. It then turns the outcome into notifySuccess or
 * notifyFailure on the captured listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

public final class DownloadModelCallback2 implements MusicDownloadCallbackApi {
    public final boolean necessary;
    /**
     * Null is allowed; outcomes are then stored in musicInfo but reported to nobody.
     */
    public final MusicTaskListener listener;
    public final DownloadModelTask task;

    @Override
    public final void onStart() {
    }

    public DownloadModelCallback2(DownloadModelTask downloadModelTask, MusicTaskListener musicTaskListener, boolean z) {
        this.task = downloadModelTask;
        this.listener = musicTaskListener;
        this.necessary = z;
    }

    @Override
    public final void onProgress(int i) {
        // Stores the raw value without any range check or listener call.
        this.task.musicInfo.progress = i;
    }

    /**
     * Both values may be null and are stored as received. The necessary flag given at construction
     * decides how serious the failure is.
     */
    @Override
    public final void onError(Integer num, String str) {
        this.task.musicInfo.errCode = num;
        this.task.musicInfo.errMsg = str;
        MusicTaskListener musicTaskListener = this.listener;
        if (musicTaskListener != null) {
            this.task.notifyFailure(musicTaskListener, this.necessary);
        }
    }

    @Override
    public final void onFinished(boolean z) {
    }

    /**
     * The MusicWaveBean is ignored. A fresh download marks the music as available for posting
     * (false) and turns off the cache flag.
     */
    @Override
    public final void onSuccess(String str, MusicWaveBean musicWaveBean) {
        this.task.musicInfo.musicPath = str;
        this.task.musicInfo.musicPostUnavailable = Boolean.valueOf(false);
        this.task.musicInfo.useCache = false;
        MusicTaskListener musicTaskListener = this.listener;
        if (musicTaskListener != null) {
            this.task.notifySuccess(musicTaskListener);
        }
    }
}
