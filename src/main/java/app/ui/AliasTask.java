/*
 * A queued task that, when executed, registers a second key as an alias for an existing cache key
 * on the manager's cache service.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

public final class AliasTask extends PreloadTask {
    public final String alias;
    public final String key;
    public final VideoPreloadManager manager;

    public AliasTask(VideoPreloadManager videoPreloadManager, String str, String str2) {
        this.manager = videoPreloadManager;
        this.key = str;
        this.alias = str2;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        // Reports true once the call returns, as ResumeTask and StopTask do; the removal, clear
        // and download tasks report false.
        this.manager.getCacheService().addAlias(this.key, this.alias);
        return true;
    }
}
