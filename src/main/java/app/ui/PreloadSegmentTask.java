/*
 * A queued task that asks the manager's cache service to preload a segment of one model by key. It
 * passes the caller's skip-cache flag and listener and reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

public final class PreloadSegmentTask extends PreloadTask {
    public final boolean force;
    public final CopyListener listener;
    public final VideoPreloadManager manager;
    public final SimVideoUrlModel model;
    public final String key;
    public final boolean skipCache;

    public PreloadSegmentTask(VideoPreloadManager videoPreloadManager, SimVideoUrlModel simVideoUrlModel, String str, boolean z, CopyListener copyListener) {
        this.manager = videoPreloadManager;
        this.model = simVideoUrlModel;
        this.key = str;
        this.skipCache = z;
        // Fixed to false here; only skipCache comes from the caller.
        this.force = false;
        this.listener = copyListener;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.getCacheService().preloadSegment(this.model, this.key, this.skipCache, this.force, this.listener);
        return false;
    }
}
