/*
 * A queued task that starts a preload of one video URL model through the manager's cache service,
 * passing along the given reporter holder. It reports false once the call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

public final class PreloadModelTask extends PreloadTask {
    public final VideoPreloadManager manager;
    public final SimVideoUrlModel model;
    public final ReporterHolder reporter;

    public PreloadModelTask(VideoPreloadManager videoPreloadManager, SimVideoUrlModel simVideoUrlModel, ReporterHolder reporterHolder) {
        this.manager = videoPreloadManager;
        this.model = simVideoUrlModel;
        this.reporter = reporterHolder;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.getCacheService().preload(this.model, this.reporter);
        return false;
    }
}
