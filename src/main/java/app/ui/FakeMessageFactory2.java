/*
 * Builds a local placeholder message in a conversation, sent as the current user, typed from a
 * fake-message description and carrying optional event info from the context payload.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class FakeMessageFactory2 implements FakeMsgFactory {
    @Override
    public ChatMessage4 createMessage(Conversation3 conversation, ChatMessage2 context, FakeMsgContent fakeMsgContent) {
        ChatEventInfo eventInfo = null; ChatMessage4 db = null;
        // A null conversation yields null; otherwise context and fakeMsgContent are dereferenced
        // and must be non-null.
        if (conversation != null) {
            Object obj = context.payload;
            // A payload of any other type leaves eventInfo null, and the message is built without
            // it.
            if (obj instanceof ChatEventInfo) eventInfo = (ChatEventInfo) obj;
            db = new TypingIndicatorMessage(eventInfo);
            // The current uid string is parsed into the numeric sender id.
            db.setSender(CastLongProtector.parseLong(CurrentUserHelperKt.getCurrentUid()));
            db.setSecSender(CurrentUserHelperKt.getCurrentSecUid());
            db.setMsgType(fakeMsgContent.getMsgType());
            db.setMsgStatus(5);
            // Id, short id and type are copied so the placeholder belongs to the given
            // conversation.
            db.setConversationId(conversation.getConversationId());
            db.setConversationShortId(conversation.getConversationShortId());
            db.setConversationType(conversation.getConversationType());
            db.setIndexInConversationV2(-1L);
        }
        return db;
    }
}
