/*
 * Builds the parameters for entering the social avatar creation flow from an inline message or a
 * chat session. It fills in the conversation id and type, and every other argument is fixed.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class InlineMessageRequestFactory {

    public static EnterSocialAvatarCreationFlowParam createDmInlineParams(ChatMessage message) {
        String conversationId = message.getConversationId();
        // Uses the message's own conversation type number as-is. The fixed "dm_inline" occupies
        // the position where createInlineParams passes enterFrom.
        int conversationType = message.getConversationType();
        return new EnterSocialAvatarCreationFlowParam(null, "dm_inline", conversationId, Integer.valueOf(conversationType),
                null, false, false, null, 497);
    }

    public static EnterSocialAvatarCreationFlowParam createInlineParams(SessionInfo sessionInfo, String enterFrom) {
        String conversationId = sessionInfo.getConversationId();
        // For a session, the type is derived instead: group chats map to GROUP_CHAT and every
        // other chat maps to ONE_TO_ONE_CHAT.
        int conversationType = sessionInfo.isGroupChat() ? ConversationTypes.GROUP_CHAT : ConversationTypes.ONE_TO_ONE_CHAT;
        return new EnterSocialAvatarCreationFlowParam(null, enterFrom, conversationId, Integer.valueOf(conversationType),
                null, false, false, null, 497);
    }
}
