/*
 * Builds property maps for three analytics events and sends each through EventTracker. The show
 * and click events carry the entry source, conversation id, chat type and hide reason; the
 * permission event carries only the entry source. The entry source comes from looking up the
 * message's conversation in the social IM store, and the chat type from the message plus the
 * session info. Messages of type 1818 also get a real_message_type property.
 */
package app.ui;

import android.util.ArrayMap;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.Pair;

// Hidden-message tracker — events and property names
public final class HiddenMessageTracker {
    public static final int DEFAULT_CHAT_TYPE = 0;

    // classifies the chat as group, private or stranger
    public static String getChatTypeLabel(ChatMessage message, SessionInfo ctx) {
        if (MessageHelper.isConversationOfType(message)) {
            return "group";
        }
        // The group check runs first. Otherwise session chat type 0 gives private, and any other
        // value, for example 1, gives stranger.
        return (ctx.getChatType() == 0) ? "private" : "stranger";
    }

    public static void reportHiddenMessageClick(ChatMessage chatMessage, SessionInfo sessionInfo, String str) {
        ServiceLocator.instance.getAnalytics();
        // With null session info, no click event is sent at all.
        if (sessionInfo != null) {
            String enterFrom = getEnterFrom(chatMessage);
            String conversationId = sessionInfo.getConversationId();
            String chatType = getChatTypeLabel(chatMessage, sessionInfo);
            ArrayMap<String, String> arrayMap = PairArrayMapperSimple.toArrayMap(new Pair[]{new Pair<>("enter_from", enterFrom), new Pair<>("conversation_id", conversationId), new Pair<>("chat_type", chatType), new Pair<>("hide_reason", str)});
            // Type 1818 is the only type that adds real_message_type, so its value is always
            // "1818".
            if (chatMessage.getMsgType() == 1818) {
                arrayMap.put("real_message_type", String.valueOf(chatMessage.getMsgType()));
            }
            EventTracker.trackEventAll("hidden_message_click", arrayMap);
        }
    }

    public static void reportHiddenMessageShow(ChatMessage chatMessage, SessionInfo sessionInfo, String str) {
        ServiceLocator.instance.getAnalytics();
        String enterFrom = getEnterFrom(chatMessage);
        // Show reporting requires non-null session info, because it is read here without a check.
        String conversationId = sessionInfo.getConversationId();
        String chatType = getChatTypeLabel(chatMessage, sessionInfo);
        ArrayMap<String, String> arrayMap = PairArrayMapperSimple.toArrayMap(new Pair[]{new Pair<>("enter_from", enterFrom), new Pair<>("conversation_id", conversationId), new Pair<>("chat_type", chatType), new Pair<>("hide_reason", str)});
        if (chatMessage.getMsgType() == 1818) {
            arrayMap.put("real_message_type", String.valueOf(chatMessage.getMsgType()));
        }
        EventTracker.trackEventAll("hidden_message_show", arrayMap);
    }

    public static void reportEnterPermission(ChatMessage chatMessage) {
        ServiceLocator.instance.getAnalytics();
        Pair[] pairs = {new Pair<>("enter_from", getEnterFrom(chatMessage))};
        ArrayMap<String, String> arrayMap = PairArrayMapperSimple.toArrayMap(pairs);
        if (chatMessage.getMsgType() == 1818) {
            arrayMap.put("real_message_type", String.valueOf(chatMessage.getMsgType()));
        }
        EventTracker.trackEventAll("enter_message_permission", arrayMap);
    }

    // "filtered_message_request" for risky conversations, otherwise "chat"
    public static String getEnterFrom(ChatMessage chatMessage) {
        // A conversation missing from the store counts as not risky and yields "chat".
        IMConversation conversation = ConversationStoreFactory.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversation(chatMessage.getConversationId());
        return (conversation != null && conversation.isRisky()) ? "filtered_message_request" : "chat";
    }
}
