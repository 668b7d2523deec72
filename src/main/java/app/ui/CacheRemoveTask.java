/*
 * A queued task that, when executed, removes the cached entry for one key through the manager's
 * cache service.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

public final class CacheRemoveTask extends PreloadTask {
    public final String key;
    public final VideoPreloadManager manager;

    public CacheRemoveTask(VideoPreloadManager videoPreloadManager, String str) {
        this.manager = videoPreloadManager;
        this.key = str;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.getCacheService().removeCache(this.key);
        // Reports false whatever removeCache did, because it has no result to inspect.
        return false;
    }
}
