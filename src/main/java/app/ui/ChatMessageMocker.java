/*
 * Builds a locally inserted ChatMessage from a room id, text, user, input source and emotes. It
 * copies the user through User.from and can strip that copy's badges. When mockMsg is set, it
 * records the message id in a static insertion-ordered set.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.ChatMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ChatMessageMocker {

    public static final Set<Long> mockedMessageIds = new LinkedHashSet<>();

    public static ChatMessage createMockChatMessage(final long roomId, final String message, final User user, final int source, final EmoteGroup emoteGroup,
                                                    final boolean mockMsg, final boolean keepBadge, final Long messageId, final String desc) {
        // A null user gives null enigma info, so the log line prints null instead of failing.
        final User.EnigmaInfo enigmaInfo = (user != null) ? user.enigmaInfo : null;
        LiveLogger.info("ChatViewHolder", "mockChatMessage, user.enigma = " + ((enigmaInfo != null) ? enigmaInfo.isEnigmaMaskOn : null));
        final ChatMessage chatMessage = new ChatMessage();
        // local messages get a negative id so they never collide with server ids
        final long msgId = (messageId != null) ? messageId : -System.currentTimeMillis();
        // A supplied messageId is used as is, even if positive. Without one, a clock reading of
        // 5000 ms gives id -5000, and two calls in the same millisecond get the same id.
        if (mockMsg) {
            ChatMessageMocker.mockedMessageIds.add(msgId);
        }
        chatMessage.chatId = msgId;
        chatMessage.chatIdString = String.valueOf(msgId);
        final CommonMessageData baseMessage = new CommonMessageData();
        baseMessage.roomId = roomId;
        baseMessage.messageId = msgId;
        baseMessage.showMsg = true;
        baseMessage.describe = desc;
        chatMessage.baseMessage = baseMessage;
        chatMessage.content = message;
        chatMessage.inputType = source;
        final User mockUser = User.from(user);
        chatMessage.userInfo = mockUser;
        chatMessage.isLocalInsertMsg = true;
        // With keepBadge false, the message's user gets the empty item list as its badges.
        if (!keepBadge) {
            mockUser.setBadgeList(EmptyItemList.INSTANCE);
        }
        // A null emote group leaves the message with null emotes.
        chatMessage.emotes = (emoteGroup != null) ? emoteGroup.emotes : null;
        return chatMessage;
    }
}
