/*
 * Adapts download events for one AVMusic to a MusicDownloadListenerApi and keeps
 * MusicDownloadManager's bookkeeping in step. On completion or error, it first cancels its timeout
 * Runnable on the manager's Handler, then notifies the listener, then calls finishDownload with
 * the music id and asset id. Progress is passed through; start and cancel are ignored.
 */
package app.ui;

import android.os.Handler;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

public final class MusicDownloadRelay implements MusicDownloadCallbackApi {

    public final String assetId;

    public final AVMusic music;

    public final MusicDownloadListenerApi listener;

    /**
     * May be null, in which case there is no timeout to cancel.
     */
    public final Runnable timeoutTask;

    public MusicDownloadRelay(AVMusic music, MusicDownloadListenerApi musicDownloadListenerApi, Runnable runnable, String assetId) {
        this.listener = musicDownloadListenerApi;
        this.music = music;
        this.assetId = assetId;
        this.timeoutTask = runnable;
    }

    @Override
    public final void onCancel(boolean flag) {
    }

    @Override
    public final void onComplete(String path, MusicWaveBean musicWaveBean) {
        this.music.getMusicId();
        Runnable runnable = this.timeoutTask;
        if (runnable != null) {
            ((Handler) MusicDownloadManager.handler.getValue()).removeCallbacks(runnable);
        }
        AVMusic downloadedMusic = this.music;
        // The path is written into the shared AVMusic, so the listener gets that same object with
        // its path set, and pending is always false here.
        downloadedMusic.path = path;
        this.listener.onComplete(downloadedMusic, false);
        MusicDownloadManager.finishDownload(this.music.getMusicId(), this.assetId);
    }

    @Override
    public final void onError(Integer errorCode, String message) {
        this.music.getMusicId();
        Runnable runnable = this.timeoutTask;
        if (runnable != null) {
            ((Handler) MusicDownloadManager.handler.getValue()).removeCallbacks(runnable);
        }
        this.listener.onError(errorCode, message);

        MusicDownloadManager.finishDownload(this.music.getMusicId(), this.assetId);
        // The failure is logged after the bookkeeping, with the music id, the message and the
        // current DownloadEnvironment name.
        ToolsLog.error(LogTags.EFFECT_MODULE, "MusicDownloadManager", "downloadMusic " + this.music.getMusicId() + " failed , " + message + ", " + DownloadEnvironment.current().getName());
    }

    @Override
    public final void onProgress(int progress) {
        this.listener.onProgress(progress);
    }

    @Override
    public final void onStart() {
    }
}
