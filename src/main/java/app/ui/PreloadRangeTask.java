/*
 * A queued task that asks the manager's cache service to preload one model, identified by a key
 * and a long offset. It passes an error callback as the result listener and reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

public final class PreloadRangeTask extends PreloadTask {
    public final CopyListener listener;
    public final VideoPreloadManager manager;
    public final SimVideoUrlModel model;
    public final String key;
    /**
     * Fixed to false in the constructor, so this task always passes false as preloadRange's
     * boolean argument.
     */
    public final boolean skipCache;
    public final long offset;

    public PreloadRangeTask(VideoPreloadManager videoPreloadManager, SimVideoUrlModel simVideoUrlModel, String str, long j, ErrorCallbackImpl errorCallbackImpl) {
        this.manager = videoPreloadManager;
        this.model = simVideoUrlModel;
        this.key = str;
        this.skipCache = false;
        this.offset = j;
        // The error callback fills the CopyListener slot, so preloadRange reports its results to
        // it.
        this.listener = errorCallbackImpl;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.getCacheService().preloadRange(this.model, this.key, this.skipCache, this.offset, this.listener);
        return false;
    }
}
