/*
 * Reports whether the business inbox applies. It does when the inbox mode is BUSINESS_INBOX, or
 * when the business chat service exists and returns an enabled config. A missing service or config
 * gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

public final class BusinessInboxChecker {
    public static boolean isBusinessInboxActive() {
        if (InboxModeManager.INSTANCE.getInboxMode() != InboxType.BUSINESS_INBOX) {
            IIMBusinessChatService.DEFAULT.getClass();
            IIMBusinessChatService service = BusinessChatServices.instance;
            if (service != null) {
                BusinessInboxConfig config = service.getBusinessInboxConfig();
                if (config != null && config.isEnabled()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
