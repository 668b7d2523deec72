/*
 * Builds a local ChatMessage4 from a B2CLocalReplyFakeMsg's auto-reply message, sent as the
 * single-chat sender found in the parent message's session. It returns null whenever the content
 * type, sender, conversation id or message is missing. Sender ids, the conversation id and the
 * message fields go into a MessageBuilder131, and the built message then gets its status,
 * conversation id, uuid and ext.
 */
package app.ui;

import android.util.Base64;

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Map;

import okio.ByteString;

public final class FakeB2cCardMsgFactory implements FakeMsgFactory {
    @Override
    public final ChatMessage4 createMessage(Conversation3 conversation, ChatMessage2 parentMsg, FakeMsgContent content) {
        String conversationId;
        if (!(content instanceof B2CLocalReplyFakeMsg)) {
            return null;
        }
        SessionInfo session = SessionInfoUtils.getSessionInfo(parentMsg);
        BaseContact user = session != null ? session.getSingleChatFromUser() : null;
        if (user == null) {
            return null;
        }
        String uid = user.getUid();
        // A null or non-numeric uid leaves the sender id at 0: "42" gives 42, while "x42" gives 0.
        long fromUserId = 0;
        if (uid != null) {
            Long longOrNull = StringParser.toLongOrNull(uid);
            if (longOrNull != null) {
                fromUserId = longOrNull.longValue();
            }
        }
        // The conversation's own id is preferred; otherwise one is built from the sender id.
        if (conversation != null) {
            conversationId = conversation.getConversationId();
            if (conversationId == null) {
                conversationId = ImSettingsHelper.buildConversationId(fromUserId);
            }
        } else {
            conversationId = ImSettingsHelper.buildConversationId(fromUserId);
        }
        if (conversationId.length() == 0) {
            return null;
        }
        String secUid = user.getSecUid();
        if (secUid == null) {
            secUid = "";
        }
        BusinessAutoMessage message = ((B2CLocalReplyFakeMsg) content).autoReplyMessage;
        if (message == null) {
            return null;
        }
        String clientMsgId = message.clientMsgId;
        // An empty clientMsgId becomes a random UUID that is written back into the message, so
        // repeat calls on the same content reuse it.
        if (clientMsgId.length() == 0) {
            clientMsgId = UuidUtil.randomUuid();
        }
        message.clientMsgId = clientMsgId;
        Object extMap = MapUtilsKt.emptyMap();
        ByteString contentPb = null;
        // One try covers both steps, so an ext parse failure keeps the empty map and null content
        // bytes, while a later decode failure keeps the parsed map.
        try {
            extMap = GsonUtils6.fromJsonType(message.ext, new ExtMapTypeToken().getType());
            contentPb = StringChecks.isNotEmpty(message.contentPB) ? ByteStringCompanion.toByteString(ByteString.Companion, Base64.decode(message.contentPB, 0)) : contentPb;
        } catch (Exception e) {
        }
        MessageBuilder131 builder = new MessageBuilder131(fromUserId, secUid);
        builder.msgType(message.msgType);
        builder.scene(message.scene);
        builder.content(message.content);
        builder.contentPB(contentPb);
        ChatMessage4 it = builder.build();
        it.setMsgStatus(5);
        it.setConversationId(conversationId);
        it.setUuid(clientMsgId);
        it.setExt((Map) extMap);
        return it;
    }
}
