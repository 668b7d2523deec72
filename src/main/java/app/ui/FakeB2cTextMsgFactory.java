/*
 * Builds a local ChatMessage4 from a B2CLandingFakeMsg's landing message, sent as the single-chat
 * sender of the parent message's session. It returns null if the content is another type or if the
 * sender, conversation id or message is absent. Besides the content fields, it decodes
 * persistentExtra into the persistent ext and adds the local_fake_b2c_landing_msg marker to the
 * message's local ext.
 */
package app.ui;

import android.util.Base64;

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

public final class FakeB2cTextMsgFactory implements FakeMsgFactory {
    @Override
    public final ChatMessage4 createMessage(Conversation3 conversation, ChatMessage2 parentMsg, FakeMsgContent content) {
        String conversationId;
        if (!(content instanceof B2CLandingFakeMsg)) {
            return null;
        }
        SessionInfo session = SessionInfoUtils.getSessionInfo(parentMsg);
        BaseContact user = session != null ? session.getSingleChatFromUser() : null;
        if (user == null) {
            return null;
        }
        String uid = user.getUid();
        // The sender id stays 0 unless uid parses as a long; for example, "1001" gives 1001.
        long fromUserId = 0;
        if (uid != null) {
            Long longOrNull = StringParser.toLongOrNull(uid);
            if (longOrNull != null) {
                fromUserId = longOrNull.longValue();
            }
        }
        // A null conversation or conversation id falls back to an id built from the sender id; an
        // empty result aborts.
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
        BusinessAutoMessage message = ((B2CLandingFakeMsg) content).landingMessage;
        if (message == null) {
            return null;
        }
        String clientMsgId = message.clientMsgId;
        // Writing the id back to the shared message means a second call on this content gets the
        // same uuid, not a new random one.
        if (clientMsgId.length() == 0) {
            clientMsgId = UuidUtil.randomUuid();
        }
        message.clientMsgId = clientMsgId;
        Object extMap = MapUtilsKt.emptyMap();
        ByteString contentPb = null;
        ByteString ext = null;
        // The three steps run in order inside one try, and a failure stops the rest; for example,
        // a bad persistentExtra keeps the parsed map and content bytes but leaves ext null.
        try {
            extMap = GsonUtils6.fromJsonType(message.ext, new ContentMapTypeToken().getType());
            contentPb = StringChecks.isNotEmpty(message.contentPB) ? ByteStringCompanion.toByteString(ByteString.Companion, Base64.decode(message.contentPB, 0)) : contentPb;
            ext = ByteStringCompanion.toByteString(ByteString.Companion, Base64.decode(message.persistentExtra, 0));
        } catch (Exception e) {
        }
        HashMap<String, String> localExt = new LinkedHashMap<>();
        localExt.put("local_fake_b2c_landing_msg", "1");
        MessageBuilder131 builder = new MessageBuilder131(fromUserId, secUid);
        builder.msgType(message.msgType);
        builder.scene(message.scene);
        builder.content(message.content);
        builder.contentPB(contentPb);
        builder.persistentExt(ext);
        builder.localExt(localExt);
        ChatMessage4 it = builder.build();
        it.setMsgStatus(5);
        it.setConversationId(conversationId);
        it.setUuid(clientMsgId);
        it.setExt((Map) extMap);
        return it;
    }
}
