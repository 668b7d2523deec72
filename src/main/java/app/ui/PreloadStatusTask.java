/*
 * A queued task that, when executed, installs a status listener on the manager's cache service and
 * reports false; GatedCacheProxy's setStatusListener ignores the listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

public final class PreloadStatusTask extends PreloadTask {
    public final VideoPreloadManager manager;
    public final PreloadStatus status;

    public PreloadStatusTask(VideoPreloadManager videoPreloadManager, PreloadStatusImpl preloadStatusImpl) {
        this.manager = videoPreloadManager;
        this.status = preloadStatusImpl;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.getCacheService().setStatusListener(this.status);
        return false;
    }
}
