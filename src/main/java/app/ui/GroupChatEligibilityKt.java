/*
 * Decides whether a user may join group chat from three checks: the global feature switch,
 * friendship by follow status, and the user's group-chat permission info.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;

/**
 * Checks if a user is eligible for group chat.
 */
public final class GroupChatEligibilityKt {
    public static final boolean isGroupChatEligible(IMUser iMUser) {
        // The checks stop at the first failure; missing biz info hands null to the permission
        // check.
        if (!ImFeatureConfig.getInstance().isGroupChatEnabled()) {
            return false;
        }
        IMUserConverter2 iMUserConverter = IMUser.Companion;
        int followStatus = iMUser.getFollowStatus();
        iMUserConverter.getClass();
        if (!IMUserConverter2.isFriend(followStatus)) {
            return false;
        }
        IMUserBizInfo imUserBizInfo = iMUser.getImUserBizInfo();
        return PermissionCheckUtils.hasPermission(imUserBizInfo != null ? imUserBizInfo.getGroupChatPermissionInfo() : null);
    }
}
