/*
 * Runs one preload attempt for a model plus two task-list checks against the manager's cache
 * service, and reports whether any of the three succeeded. It calls manager.prepare() first, then
 * tryPreload, then hasTasks on the left list, then checkTasks on the right list. A successful
 * preload records the model's URI in the manager's preloadedUris map.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

public final class PreloadCheckTask extends PreloadTask {
    public final PreloadConfig config;
    public final PreloadCallback callback;
    public final List leftList;
    public final int leftType;
    public final VideoPreloadManager manager;
    public final SimVideoUrlModel model;
    /**
     * May arrive negative; execute clamps it before use.
     */
    public final int priority;
    public final List rightList;
    public final int rightType;

    public PreloadCheckTask(VideoPreloadManager manager, int i, SimVideoUrlModel simVideoUrlModel, PreloadOptionsImpl preloadOptionsImpl, PreloadCallback preloadCallback, List list, int i2, List list2, int i3) {
        this.manager = manager;
        this.priority = i;
        this.model = simVideoUrlModel;
        this.config = preloadOptionsImpl;
        this.callback = preloadCallback;
        this.leftList = list;
        this.leftType = i2;
        this.rightList = list2;
        this.rightType = i3;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.prepare();
        // Negative priorities are clamped to 0: a priority of -2 is passed as 0, while 3 stays 3.
        boolean preloaded = this.manager.getCacheService().tryPreload(this.model, Math.max(this.priority, 0), this.config, this.callback);
        // All three service calls run even when an earlier one returned true, because they are
        // separate statements rather than one short-circuit chain.
        boolean leftHandled = this.manager.getCacheService().hasTasks(this.leftType, this.leftList);
        boolean rightHandled = this.manager.getCacheService().checkTasks(this.rightType, this.rightList);
        if (preloaded) {
            // The URI maps to 0L; only the key's presence is written here.
            this.manager.preloadedUris.put(this.model.getUri(), 0L);
        }
        if (leftHandled) {
            List list = this.leftList;
            if (list != null && !list.isEmpty()) {
                // no per-task work is done
                for (Object task : this.leftList) {
                }
            }
        }
        if (rightHandled) {
            List list2 = this.rightList;
            if (list2 != null && !list2.isEmpty()) {
                // no per-task work is done
                for (Object task : this.rightList) {
                }
            }
        }
        // True when any single check succeeded: preloaded false, left true and right false give
        // true.
        return preloaded || leftHandled || rightHandled;
    }
}
