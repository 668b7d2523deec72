/*
 * Feature gate that is on only when three things hold: the inbox notice badge setting is visible,
 * the business-chat permission checker finds the current user contactable, and IM privacy settings
 * are not restricted.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

public final class BusinessChatGate implements FlagProvider {
    public static final BusinessChatGate INSTANCE = new BusinessChatGate();

    @Override
    public final boolean isEnabled() {
        boolean enabled = false;
        if (ImFeatureSettings.INSTANCE.isInboxNoticeBadgeVisible()) {
            ChatPermissionChecker checker = BusinessChatServiceKt.getService(IIMBusinessChatService.Companion).getPermissionChecker();
            ChatPermissionChecker.defaultChecker.getClass();
            // The checks short-circuit in order, so the privacy lookup is skipped when the user is
            // not contactable.
            if (checker.isContactable(CurrentUserHolder.getCurrentUser()) && !IMServiceProvider.getIMService(false).getImPrivacySettings().isPrivacyRestricted()) {
                enabled = true;
            }
        }
        return enabled;
    }
}
