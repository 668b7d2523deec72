/*
 * When called, queues preload tasks for one Aweme based on the preload hints it carries. The
 * comment task uses the controller's mEventType as enterFrom. The profile and post tasks share one
 * delay and an empty enterFrom, and all of them go to the PreloadTaskManager singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

public final class PlayerControllerPreloadTask implements Callable<Object> {

    public final PlayerController controller;
    public final Aweme aweme;

    public PlayerControllerPreloadTask(PlayerController controller, Aweme aweme) {
        this.controller = controller;
        this.aweme = aweme;
    }

    @Override
    public Object call() {
        TraceLogger.begin("PlayerController@7763.preloadApi$1");
        Aweme a = aweme;

        // comment preload
        String enterFrom = controller.mEventType;
        {
            // A missing preload block or a negative commentPreload skips this step; otherwise the
            // delay is the value times 1000, e.g. 2 gives 2000 and 0 gives 0.
            if (a.getPreload() != null && a.getPreload().commentPreload >= 0) {
                PreloadTaskManager.getInstance().submit(new PreloadTask5(a, a.getPreload().commentPreload * 1000, enterFrom, PreloadType.COMMENT));
            }
        }
        {
            // profile preload
            if (a.getPreload() != null && a.getPreload().profilePreload >= 0) {
                // profilePreload is passed unscaled, so a value of 500 stays a delay of 500.
                PreloadTaskManager.getInstance().submit(new PreloadTask5(a, a.getPreload().profilePreload, "", PreloadType.PROFILE));
                PreloadTaskManager.getInstance().submit(new PreloadTask5(a, a.getPreload().profilePreload, "", PreloadType.POST));
            }
        }
        TraceLogger.end("PlayerController@7763.preloadApi$1");
        return null;
    }
}
