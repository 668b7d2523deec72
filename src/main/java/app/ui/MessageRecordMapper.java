/*
 * Converts chat messages to and from flat database entities. toRecord folds the mix feed into the
 * message content and JSON-encodes the nested parts (attachments, Lynx data, edit info, reference
 * info) into strings. toMessage reverses this: it rebuilds the sender and ext objects from
 * columns, then parses the JSON strings back. Attachments and Lynx data use the Gson from
 * GsonProviderHolder in both directions. Edit and reference info are written with
 * JsonConverter10's Gson and read back through GsonHelper2.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageExt;
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageSender;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoEditInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoReferenceInfo;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class MessageRecordMapper {
    /**
     * Side effect: this mutates the passed message, replacing its msgContent with the mix-feed
     * JSON whenever a feed is present.
     */
    public static MessageEntity toRecord(Message message) {
        // Serialize the mix feed into the content before mapping
        try {
            TakoMixFeed feed = message.getMixFeed();
            if (feed != null) {
                // If serialization throws, the catch keeps the previous content and mapping
                // continues; toMessage later parses the feed back out of this same field.
                message.msgContent = ContentJsonHelper.toJson(feed);
            }
        } catch (Exception e) {
        }
        String msgId = message.msgId;
        String uuid = message.uuid;
        String conversationId = message.conversationId;
        String subConversationId = message.subConversationId;
        // A null sub-conversation is stored as an empty string, so a round trip yields "" rather
        // than null.
        if (subConversationId == null) {
            subConversationId = "";
        }
        String subSessionId = message.subSessionId;
        long actionId = message.actionId;
        long botId = message.botId;
        int clientStatus = message.clientStatus;
        int msgType = message.msgType;
        MessageSender sender = message.sender;
        // sender and ext are dereferenced with no null check, so a message missing either throws a
        // NullPointerException here.
        int senderType = sender.senderType;
        long senderBotId = sender.botId;
        long senderUserId = sender.userId;
        boolean senderIsSelf = sender.isSelf;
        MessageExt ext = message.ext;
        long log = ext.log;
        int activeActionBar = ext.activeActionBar;
        Integer activeTemplateType = ext.activeTemplateType;
        String hashTags = ext.hashTags;
        int activeAiImageSubBar = ext.activeAiImageSubBar;
        String imageShortcutKey = ext.imageShortcutKey;
        String sessionId = message.sessionId;
        long serverTime = message.serverTime;
        int version = message.version;
        String msgContent = message.msgContent;
        long clientSeq = message.clientSeq;
        int retryTime = message.retryTime;
        long serverSeq = message.serverSeq;
        long subServerSeq = message.subServerSeq;
        int serverStatus = message.serverStatus;
        String replyMsgId = message.replyMsgId;
        String replyUuid = message.replyUuid;
        boolean read = message.read;
        int channel = message.channel;
        String attachmentsJson = GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), message.attachments);
        String lynxDataJson = GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), message.lynxData);
        long pushReceiveTime = message.pushReceiveTime;
        Boolean thinkInfoExpanded = message.thinkInfoExpanded;
        int genStyle = message.genStyle;
        String versionId = message.versionId;
        long versionSeq = message.versionSeq;
        boolean isHidden = message.isHidden;
        int retried = message.retried;
        int hidePushMessageImageButton = message.hidePushMessageImageButton;
        MessageExt ext1 = message.ext;
        String modeSource = ext1.modeSource;
        Integer aigcStandardRatio = ext1.aigcStandardRatio;
        String inputSkillMode = ext1.inputSkillMode;
        String imageTemplateId = ext1.imageTemplateId;
        String imageTabId = ext1.imageTabId;
        String imageTemplateTab = ext1.imageTemplateTab;
        String imageStyleName = ext1.imageStyleName;
        TakoEditInfo editInfo = message.editInfo;
        String editInfoJson;
        // The edit info becomes "" when it is absent or when encoding returns null; the reference
        // info below follows the same rule.
        if (editInfo == null || (editInfoJson = GsonProtectorUtils.toJson(JsonConverter10.getGson(), editInfo)) == null) {
            editInfoJson = "";
        }
        TakoReferenceInfo referenceInfo = message.referenceInfo;
        String referenceInfoJson = "";
        if (referenceInfo != null) {
            String referenceInfoJson2 = GsonProtectorUtils.toJson(JsonConverter10.getGson(), referenceInfo);
            if (referenceInfoJson2 != null) {
                referenceInfoJson = referenceInfoJson2;
            }
        }
        boolean isPush = message.isPush;
        // The arguments are positional and in a different order from the reads above, for example
        // uuid before msgId and serverSeq third, so reorder with care.
        return new MessageEntity(uuid, msgId, serverSeq, subServerSeq, conversationId, subConversationId, subSessionId, botId, actionId, clientStatus, msgType, senderType, senderBotId, senderUserId, senderIsSelf, serverTime, clientSeq, sessionId, version, msgContent, serverStatus, log, activeActionBar, activeTemplateType, hashTags, activeAiImageSubBar, imageShortcutKey, retryTime, replyUuid, replyMsgId, read, channel, attachmentsJson, lynxDataJson, pushReceiveTime, thinkInfoExpanded, genStyle, versionId, versionSeq, isHidden, retried, hidePushMessageImageButton, modeSource, aigcStandardRatio, inputSkillMode, imageTemplateId, imageTabId, imageTemplateTab, imageStyleName, editInfoJson, referenceInfoJson, isPush);
    }

    /**
     * Only fields persisted by toRecord come back; everything else takes constructor defaults or
     * null.
     */
    public static Message toMessage(MessageEntity entity) {
        String msgId = entity.msgId;
        String uuid = entity.uuid;
        String conversationId = entity.conversationId;
        String subConversationId = entity.subConversationId;
        String subSessionId = entity.subSessionId;
        long actionId = entity.actionId;
        long botId = entity.botId;
        int clientStatus = entity.clientStatus;
        int messageType = entity.msgType;
        // The sender's last field is not persisted and is rebuilt as an empty string.
        MessageSender sender = new MessageSender(entity.senderType, entity.senderUserId, entity.senderBotId, entity.senderIsSelf, "");
        long log = entity.log;
        int activeActionBar = entity.activeActionBar;
        Integer activeTemplateType = entity.activeTemplateType;
        String hashTags = entity.hashTags;
        int activeAiImageSubBar = entity.activeAiImageSubBar;
        String imageShortcutKey = entity.imageShortcutKey;
        String modeSource = entity.modeSource;
        String imageTemplateId = entity.imageTemplateId;
        String imageTabId = entity.imageTabId;
        String imageTemplateTab = entity.imageTemplateTab;
        Integer aigcStandardRatio = entity.aigcStandardRatio;
        String inputSkillMode = entity.inputSkillMode;
        String imageStyleName = entity.imageStyleName;
        // The literal 0 fills an ext field that is not stored in the entity.
        MessageExt ext = new MessageExt(log, activeActionBar, activeAiImageSubBar, imageShortcutKey, modeSource, imageTemplateId, imageTabId, imageTemplateTab, aigcStandardRatio, inputSkillMode, imageStyleName, 0, activeTemplateType, hashTags);
        String sessionId = entity.sessionId;
        int version = entity.version;
        String body = entity.msgContent;
        long serverTime = entity.serverTime;
        long clientSeq = entity.clientSeq;
        int retryTime = entity.retryTime;
        long serverSeq = entity.serverSeq;
        long subServerSeq = entity.subServerSeq;
        int serverStatus = entity.serverStatus;
        String replyMessageId = entity.replyMsgId;
        String replyUUID = entity.replyUuid;
        boolean read = entity.read;
        int channel = entity.channel;
        long pushReceiveTime = entity.pushReceiveTime;
        Boolean thinkInfoExpanded = entity.thinkInfoExpanded;
        int genStyle = entity.genStyle;
        String versionId = entity.versionId;
        long versionSeq = entity.versionSeq;
        boolean isHidden = entity.isHidden;
        int retried = entity.retried;
        int hidePushMessageImageButton = entity.hidePushMessageImageButton;
        boolean isPushMsg = entity.isPush;
        // Nulls, false and the two trailing integers are passed as given for fields that have no
        // column; their positions must match Message's constructor.
        Message message = new Message(msgId, replyUUID, replyMessageId, sender, conversationId, subConversationId, isPushMsg, subSessionId, actionId, botId, uuid, messageType, body, sessionId, ext, serverTime, serverSeq, subServerSeq, version, serverStatus, channel, null, genStyle, versionId, versionSeq, isHidden, retried, hidePushMessageImageButton, null, null, read, clientStatus, null, clientSeq, retryTime, 0, null, pushReceiveTime, thinkInfoExpanded, null, null, null, null, null, false, null, 807403520, 16281, null);
        // Restore the JSON-encoded parts; failures leave the defaults in place
        try {
            // All five parses share one try, so the first failure skips the rest. For example, if
            // the attachments JSON throws, Lynx data, edit info and reference info all stay as the
            // constructor left them.
            message.mixFeed = ContentJsonHelper.fromJson(entity.msgContent);
            message.attachments = (List) GsonProviderHolder.getGson().getGson().fromJson(entity.attachmentsJson, new StringListTypeToken10().getType());
            message.lynxData = (Map) GsonProviderHolder.getGson().getGson().fromJson(entity.lynxDataJson, new MapTypeToken11().getType());
            GsonHelper2 gsonHelper = GsonHelper2.INSTANCE;
            String editInfoJson = entity.editInfoJson;
            Type type = new EditInfoTypeToken().getType();
            gsonHelper.getClass();
            message.editInfo = (TakoEditInfo) GsonHelper2.fromJson(editInfoJson, type);
            message.referenceInfo = (TakoReferenceInfo) GsonHelper2.fromJson(entity.referenceInfoJson, new ReferenceInfoTypeToken().getType());
        } catch (Exception e) {
        }
        return message;
    }
}
