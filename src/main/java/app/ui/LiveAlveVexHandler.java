/*
 * Handles a click on a push message by starting the together-watch controller from the live outer
 * service.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class LiveAlveVexHandler extends EmptyAlveVexListener {

    @Override
    public void onPushClick(AlveVexMessage alveVexMessage) {
        // The service is looked up through ServiceManager at click time, not cached. The
        // controller is requested with false and started right away.
        ServiceManager.get().getService(ILiveOuterService.class).getTogetherWatchController(false).start();
    }
}
