/*
 * Builds a chat message for a conversation as the current session user (uid and secUid), lets the
 * caller adjust it, then merges ext entries from the configured ext provider.
 */
package app.ui;

import com.bytedance.tts.pigeon.GECPigeon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationMessageFactory {
    public static final ChatMessage4 createMessage(Conversation3 extConversation, GECPigeon pigeon, Conversation3 conversation, Function1<? super ChatMessage4, Unit> func) {
        String uid = pigeon.getPigeonIMClient().imCore.getSession().getUser().getUid();
        String secUid = pigeon.getPigeonIMClient().imCore.getSession().getUser().getSecUid();
        MessageBuilder131 builder = new MessageBuilder131(uid, secUid);
        builder.conversation(conversation);
        ChatMessage4 message = builder.build();
        // func runs before the provider ext is merged, so where both set the same ext key on that
        // map, the provider's value remains.
        func.invoke(message);
        message.getExt().putAll(pigeon.getPigeonDepend().getExtProvider().buildExt(extConversation));
        return message;
    }
}
