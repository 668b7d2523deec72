/*
 * Removes FIRST_VIDEO_BIND from the pending scenes, then passes the main handler to the business
 * module service's main-looper watch update. Both steps run inside a trace section that swallows
 * ignorable failures.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.BusinessModuleService;

public final class FirstFeedBindTask implements Runnable {
    public static final FirstFeedBindTask INSTANCE = new FirstFeedBindTask();

    @Override
    public final void run() {
        TraceLogger.begin("DowngradeSceneManager@91c7.startFirstFeedBindScene$1");
        try {
            DowngradeScene scene = DowngradeScene.FIRST_VIDEO_BIND;
            // Removal comes first, so the scene is no longer pending even if the service lookup or
            // call throws.
            DowngradeManager.getPendingScenes().remove(scene);
            Object service = ServiceManager.get().getService(BusinessModuleService.class);
            ((BusinessModuleService) service).getMainLooperOptServiceAndUpdateWatchSpecificMsg(DowngradeManager.getMainHandler(), 99999);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DowngradeSceneManager@91c7.startFirstFeedBindScene$1");
    }
}
