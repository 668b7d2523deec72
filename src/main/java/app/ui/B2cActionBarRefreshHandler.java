/*
 * Handler for business command 2002 that forwards the message to the business chat service and
 * does nothing when no service is set.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

public final class B2cActionBarRefreshHandler implements BusinessCommandHandler2 {
    public B2cActionBarRefreshHandler() {
    }

    @Override
    public final int getType() {
        return BusinessCommandType.B2CActionBarRefresh.getValue();
    }

    @Override
    public final void handle(BusinessCommandMessage businessCommandMessage) {
        // getClass() throws if DEFAULT is null; its result is unused, and the service is read from
        // BusinessChatServiceHolder.
        IIMBusinessChatService.DEFAULT.getClass();
        IIMBusinessChatService iIMBusinessChatService = BusinessChatServiceHolder.service;
        if (iIMBusinessChatService != null) {
            iIMBusinessChatService.handleCommand(businessCommandMessage);
        }
    }
}
