/*
 * A queued task holding the arguments of one download request. When executed, it passes the key,
 * URL, skip-cache flag, force flag and listener to the cache service's startDownload in that
 * order, then reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

public final class PreloadDownloadTask extends PreloadTask {
    public final boolean force;
    public final CopyListener listener;
    public final VideoPreloadManager manager;
    public final String key;
    public final String url;
    public final boolean skipCache;

    public PreloadDownloadTask(VideoPreloadManager videoPreloadManager, String str, String str2, boolean z, boolean z2, CopyListener copyListener) {
        this.manager = videoPreloadManager;
        this.key = str;
        this.url = str2;
        this.skipCache = z;
        this.force = z2;
        this.listener = copyListener;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.getCacheService().startDownload(this.key, this.url, this.skipCache, this.force, this.listener);
        return false;
    }
}
