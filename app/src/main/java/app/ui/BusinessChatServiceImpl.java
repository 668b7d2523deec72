package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserB2CAccountInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;

/**
 * The business chat service where no other is registered. A business account is a user whose
 * business info carries B2C account tags; only such accounts get the business inbox and its
 * insights. A blocked user can't be contacted.
 */
public final class BusinessChatServiceImpl implements IIMBusinessChatService {
    public static final BusinessChatServiceImpl DEFAULT = new BusinessChatServiceImpl();

    private final ChatPermissionChecker permissionChecker = new ChatPermissionChecker() {
        @Override
        public boolean isContactable(IMUser user) {
            return user != null && !user.isBlock();
        }

        @Override
        public boolean isBusinessAccount(IMUser user) {
            IMUserBizInfo bizInfo = user == null ? null : user.getImUserBizInfo();
            IMUserB2CAccountInfo account = bizInfo == null ? null : bizInfo.getUserB2CAccountInfo();
            return account != null && account.getUserTags() != null && !account.getUserTags().isEmpty();
        }

        @Override
        public boolean isCreatorAccount(IMUser user) {
            return false;
        }

        @Override
        public Boolean isRestricted(IMUser user) {
            return user != null && user.isBlock();
        }

        @Override
        public boolean isFriend(IMUser user) {
            return user != null && user.getFollowStatus() == 2;
        }

        @Override
        public boolean isBlockedByUser(IMUser user) {
            return user != null && user.isBlock();
        }

        @Override
        public boolean canViewProfile(IMUser user) {
            return isContactable(user);
        }

        @Override
        public boolean isInboxEligible(IMUser user) {
            return isBusinessAccount(user);
        }

        @Override
        public boolean canUseAiAssistant(IMUser user) {
            return isBusinessAccount(user);
        }

        @Override
        public boolean canShowEntrance(IMUser user) {
            return isBusinessAccount(user);
        }

        @Override
        public boolean isInsightsAllowed(IMUser user) {
            return isBusinessAccount(user);
        }

        @Override
        public boolean canShowQuickReply(IMUser user) {
            return isBusinessAccount(user);
        }
    };

    @Override
    public ChatPermissionChecker getPermissionChecker() {
        return permissionChecker;
    }
}
