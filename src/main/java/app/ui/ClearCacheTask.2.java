/*
 * A queued task that, when executed, empties the whole cache held by the manager's cache service,
 * then reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

public final class ClearCacheTask extends PreloadTask {
    public final VideoPreloadManager manager;

    public ClearCacheTask(VideoPreloadManager videoPreloadManager) {
        this.manager = videoPreloadManager;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.getCacheService().clearCache();
        return false;
    }
}
