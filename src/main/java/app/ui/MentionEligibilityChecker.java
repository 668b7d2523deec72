/*
 * Decides whether a chat conversation can be offered as a mention target. Rejection checks run in
 * a fixed order and return false at the first match. Group chats are filtered by the FilterConfig
 * options held in host.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.service.IAuthorSupporterHelper;

public final class MentionEligibilityChecker extends BaseChecker<ChatConversation> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Rejects null input and bulletin board, supporter, message-less and zero-member
     * conversations. Group chats are also rejected when the config excludes them, no helper
     * exists, the group is dissolved, or verification is on and fails.
     */
    public final boolean isEligible(ChatConversation conversation) {
        if (conversation == null) {
            return false;
        }
        if (IMServiceProvider.getIMService(false).getBulletinBoardService().isBulletinBoard(conversation.getConversationId())) {
            return false;
        }
        if (conversation.isGroupChat()) {
            GroupInfoHelper groupInfoHelper = GroupServiceRegistry.getGroupInfoHelper();
            // The null test on groupInfoHelper runs before isDissolved, so an absent helper is
            // never dereferenced. The validity check runs only when verifyGroupConversation is
            // set.
            if (this.host.excludeGroupChats || groupInfoHelper == null || groupInfoHelper.isDissolved(conversation) || (this.host.verifyGroupConversation && !GroupServiceRegistry.getGroupCheckService().isValidConversation(conversation.getConversationId(), true))) {
                return false;
            }
        }
        if (ServiceManager.get().getService(IAuthorSupporterHelper.class).isSupporterConversation(conversation)) {
            return false;
        }
        if (conversation.getLastShowMessage() == null) {
            return false;
        }
        return conversation.getMemberCount() != 0;
    }

    public MentionEligibilityChecker(FilterConfig config) {
        super(config);
    }
}
