/*
 * Turns a GenericFakeMsgContent into a locally built ChatMessage4 for the given conversation. It
 * returns null on any other content type, empty text, a missing or empty uuid, or a null
 * conversation. On success it copies the content's fields, sets fixed statuses and places the
 * message right after the previous one.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

// Custom-message factory for generic struct content
public final class CustomMessageFactory implements FakeMsgFactory {
    @Override
    public ChatMessage4 createMessage(Conversation3 conversation, ChatMessage2 message, FakeMsgContent content) {
        if (!(content instanceof GenericFakeMsgContent)) {
            return null;
        }
        GenericFakeMsgContent data = (GenericFakeMsgContent) content;
        String textContent = data.text;
        if (textContent == null || textContent.length() == 0) {
            return null;
        }
        // message itself must be non-null, because its uuid is read before the conversation check.
        String uuid = message.uuid;
        if (uuid == null || uuid.length() == 0) {
            return null;
        }
        if (conversation == null) {
            return null;
        }
        MessageBuilder131 builder = new MessageBuilder131(0L, "");
        builder.msgType(data.msgType);
        builder.scene(data.scene);
        builder.content(data.text);
        builder.createdAt(data.createdAt);
        ChatMessage4 chatMessage = builder.build();
        chatMessage.setUuid(uuid);
        chatMessage.setMsgStatus(5);
        chatMessage.setSvrStatus(0);
        chatMessage.setReadStatus(data.readStatus);
        chatMessage.setConversationId(conversation.getConversationId());
        chatMessage.setConversationShortId(conversation.getConversationShortId());
        chatMessage.setConversationType(conversation.getConversationType());
        // Compute index: previous?(previous.index+1):0
        ChatMessage4 previous = message.previousMessage;
        long newIndex = (previous != null) ? Long.valueOf(previous.getIndex() + 1L).longValue() : 0L;
        // For example, a previous message at index 41 gives this message index 42.
        chatMessage.setIndex(newIndex);
        // The V2 index is always set to -1 here and is not derived from the previous message.
        chatMessage.setIndexInConversationV2(-1L);
        return chatMessage;
    }
}
