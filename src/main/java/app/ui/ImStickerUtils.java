/*
 * Static helpers that forward single-message fetches, id lookups and batch deletions to the IM
 * message service, skipping calls that have nothing to act on.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.List;

public final class ImStickerUtils {
    public static final int version = 0;

    public static void sendMessage(ChatMessage4 message, boolean z, ResultCallback callback) {
        // A null message, or one whose uuid is empty, is dropped without the callback being
        // called.
        if (message == null || !StringParser.isNotEmpty(message.getUuid())) {
            return;
        }
        ImServiceHolder.getImService(MessageServiceHolder.HOLDER).fetchMessage(message, z, callback);
    }

    public static ChatMessage4 getMessageById(String msgId) {
        return ImServiceHolder.getImService(MessageServiceHolder.HOLDER).getLatestMessage(CastLongProtector.parseLong(msgId));
    }

    public static void deleteMessages(Conversation conversation, List<ChatMessage4> messages) {
        // Null or empty lists return early.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        ImServiceHolder.getImService(MessageServiceHolder.HOLDER).deleteMessages(conversation, messages);
    }
}
