/*
 * When executed, looks up the music-publish bridge service from the service manager and asks it to
 * request the business account type.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.legoImpl.task.BusinessAccountTask;
import com.ss.android.ugc.aweme.services.IMusicPublishBridgeService;

public final class BusinessAccountRequest implements CleanupAction {
    /**
     * Supplies accountTypeCallback, which receives the result. It is set once in the constructor
     * and looked up again on every execute.
     */
    public final BusinessAccountTask task;

    @Override
    public final void execute() {
        IMusicPublishBridgeService iMusicPublishBridgeService = ServiceManager.get().getService(IMusicPublishBridgeService.class);
        iMusicPublishBridgeService.requestBusinessAccountType(this.task.accountTypeCallback);
    }

    public BusinessAccountRequest(BusinessAccountTask businessAccountTask) {
        this.task = businessAccountTask;
    }
}
