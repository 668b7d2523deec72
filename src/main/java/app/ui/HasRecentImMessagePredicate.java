/*
 * User filter that lets a user through only when the last shown message of their social IM
 * conversation is recent by TimeUtils6.isRecent. The conversation is looked up in the
 * TIKTOK_SOCIAL_IM store by a key built from the user's uid.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class HasRecentImMessagePredicate implements UserFilter2 {
    /**
     * Stateless shared instance.
     */
    public static final HasRecentImMessagePredicate INSTANCE = new HasRecentImMessagePredicate();

    @Override
    public final boolean isUserAllowed(User user) {
        ConversationStoreCompanion companion = ConversationStore2.Companion;
        ImBizType bizType = ImBizType.TIKTOK_SOCIAL_IM;
        companion.getClass();
        IConversationStore iConversationStore = ConversationStoreCompanion.getStore(bizType);
        Conversation3 conversation = iConversationStore.getConversation(ImSettingsHelper.getSettingString(user.getUid()));
        ChatMessage4 lastShowMessage = conversation != null ? conversation.getLastShowMessage() : null;
        // A missing conversation or a missing last message both give false.
        if (lastShowMessage != null) {
            return TimeUtils6.isRecent(lastShowMessage.getCreatedAt());
        }
        return false;
    }
}
