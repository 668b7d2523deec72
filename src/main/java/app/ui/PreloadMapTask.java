/*
 * Applies a map of request headers to the manager's cache service when executed. If no service
 * exists yet, it keeps the map on the manager instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

import java.util.Map;

public final class PreloadMapTask extends PreloadTask {
    public final Map headers;
    public final VideoPreloadManager manager;

    public PreloadMapTask(VideoPreloadManager videoPreloadManager, Map map) {
        this.manager = videoPreloadManager;
        this.headers = map;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        // The field is read directly instead of through getCacheService(). When it is null, the
        // headers go to pendingHeaders and replace any map an earlier task stored there.
        if (this.manager.cacheService == null) {
            this.manager.pendingHeaders = this.headers;
            return false;
        }
        this.manager.getCacheService().setRequestHeaders(this.headers);
        return false;
    }
}
