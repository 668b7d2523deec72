/*
 * A queued task that, when executed, asks the manager's cache service to remove one video URL
 * model, then reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

public final class ModelRemoveTask extends PreloadTask {
    public final VideoPreloadManager manager;
    public final SimVideoUrlModel model;

    public ModelRemoveTask(VideoPreloadManager videoPreloadManager, SimVideoUrlModel simVideoUrlModel) {
        this.manager = videoPreloadManager;
        this.model = simVideoUrlModel;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.getCacheService().removeModel(this.model);
        return false;
    }
}
