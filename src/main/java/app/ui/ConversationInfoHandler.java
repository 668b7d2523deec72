/*
 * Turns a loaded conversation into the ConversationInfo3 bridge result and hands it to a
 * completion block. The constructor captures the block, a model key, the member list and a
 * uid-to-index map. onSuccess reads these to build one model per member plus core-info and
 * setting-info models, each created through XModelFactory with that same key. onError and a null
 * conversation report failure instead, with codes 9999 and 1005. Each path that runs to its end
 * makes one call on the block.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class ConversationInfoHandler implements ContentUpdateCallback {
    public final CompletionBlock<ConversationInfo3> block;
    /**
     * Iterated directly in onSuccess, so it must be non-null there. Its order becomes the order of
     * the result's members.
     */
    public final List<ConversationMember2> members;
    /**
     * Passed to every createModelForKey call, so the result and all its nested models are created
     * under one key.
     */
    public final String modelKey;
    /**
     * Keyed by member uid. A missing uid gives that member a null read index, and the map itself
     * must be non-null when onSuccess runs.
     */
    public final Map<Long, ParticipantIndexInfo> participantIndexes;

    public ConversationInfoHandler(CompletionBlock<ConversationInfo3> completionBlock, String s, List<ConversationMember2> list, Map<Long, ? extends ParticipantIndexInfo> map) {
        block = completionBlock;
        modelKey = s;
        members = list;
        // This cast is unchecked and only drops the wildcard. Reads through the field return
        // values typed as ParticipantIndexInfo.
        participantIndexes = (Map<Long, ParticipantIndexInfo>) map;
    }

    @Override
    public final void onError(ApiError2 error) {
        CompletionBlock<ConversationInfo3> completionBlock = block;
        String s;
        // A null error and an error with a null status message both fall back to "unknown error".
        if (error == null || (s = error.getStatusMsg()) == null) {
            s = "unknown error";
        }
        // For example, a null error reports code 9999 with "unknown error".
        BridgeCallbacks.fail$default(completionBlock, 9999, s, null, 4);
    }

    // Builds the bridge result model from the loaded conversation.
    @Override
    public final void onSuccess(Object obj) {
        // The result object must be a Conversation3 or null. Any other type throws here before the
        // block is called.
        Conversation3 conversation = (Conversation3) obj;
        if (conversation == null) {
            BridgeCallbacks.fail$default(block, 1005, "conversation not found", null, 4);
            return;
        }
        CompletionBlock<ConversationInfo3> completionBlock = block;
        // The factory result is both the object passed to success at the end and, after the cast
        // below, the ConversationInfo3 being filled.
        XBaseModel model = XModelFactory.createModelForKey(modelKey, KotlinClasses.of(ConversationInfo3.class));
        List<ConversationMember2> list = members;
        String key = modelKey;
        Map<Long, ParticipantIndexInfo> map = participantIndexes;
        ConversationInfo3 info = (ConversationInfo3) model;
        info.setId(conversation.getConversationId());
        info.setShortId(String.valueOf(conversation.getConversationShortId()));

        ConversationCoreInfo4 coreInfo = conversation.getCoreInfo();
        Map<String, String> ext;
        String countdownTimeText;
        Long countdownTime;
        // Any missing link among core info, ext and the "countdown_time" key leaves countdownTime
        // null. Otherwise its text is parsed to a Long, for example "1700" becomes 1700.
        if (coreInfo != null && (ext = coreInfo.getExt()) != null && (countdownTimeText = ext.get("countdown_time")) != null) {
            countdownTime = CastLongProtector.parseLong(countdownTimeText);
        } else {
            countdownTime = null;
        }
        info.setCountdownTime(countdownTime);

        ConversationCoreInfo4 countdownCoreInfo = conversation.getCoreInfo();
        Map<String, String> countdownExt;
        String countdownText;
        Boolean countdown;
        // Boolean.parseBoolean gives true only for "true" in any case, so "yes" or "1" gives
        // false. A missing link gives false because countdown is required.
        if (countdownCoreInfo != null && (countdownExt = countdownCoreInfo.getExt()) != null && (countdownText = countdownExt.get("countdown")) != null) {
            countdown = Boolean.parseBoolean(countdownText);
        } else {
            countdown = Boolean.FALSE;
        }
        info.setCountdown(countdown);
        info.setConversationType(conversation.getConversationType());

        List<ConversationMember> memberModels = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
        // One ConversationMember model is built per member, looking up that member's read index by
        // uid in participantIndexes.
        for (ConversationMember2 member : list) {
            ConversationMember conversationMember = (ConversationMember) XModelFactory.createModelForKey(key, KotlinClasses.of(ConversationMember.class));
            ParticipantIndexInfo indexInfo = map.get(member.getUid());
            // The read index becomes decimal text, for example 42 becomes "42". It is null when
            // the map has no entry for this uid.
            conversationMember.setPigeonReadIndex(indexInfo != null ? Long.valueOf(indexInfo.readIndex).toString() : null);
            conversationMember.setBizRole(member.getAlias());
            // userId is required, so it is always set, as the uid's decimal text.
            conversationMember.setUserId(String.valueOf(member.getUid()));
            conversationMember.setSortOrder(member.getSortOrder());
            conversationMember.setSecUserId(member.getSecUid());
            memberModels.add(conversationMember);
        }
        info.setMembers(memberModels);
        // The same read index text is also written into the setting-info model below.
        info.setReadIndex(String.valueOf(conversation.getReadIndex()));
        info.setMember(conversation.isMember());
        info.setUnreadCount(conversation.getUnreadCount());
        ByteString bizExt = conversation.getBizExt();
        // The bytes are decoded as UTF-8 text, and a null bizExt stays null.
        info.setBizExt(bizExt != null ? bizExt.utf8() : null);
        info.setUpdateAt(conversation.getUpdatedTime());

        ConversationCoreInfo3 coreInfoModel = (ConversationCoreInfo3) XModelFactory.createModelForKey(key, KotlinClasses.of(ConversationCoreInfo3.class));
        ConversationCoreInfo4 nameCoreInfo = conversation.getCoreInfo();
        // The required core-info strings name, ownerId and secOwnerId default to "". They then
        // hold a value even when core info is missing.
        String secOwnerId = "";
        String name;
        if (nameCoreInfo == null || (name = nameCoreInfo.getName()) == null) {
            name = "";
        }
        coreInfoModel.setName(name);
        ConversationCoreInfo4 ownerCoreInfo = conversation.getCoreInfo();
        String ownerId;
        // Long.toString never returns null, so ownerId falls back to "" only when core info is
        // absent. An owner of 0 becomes "0".
        if (ownerCoreInfo == null || (ownerId = Long.valueOf(ownerCoreInfo.getOwner()).toString()) == null) {
            ownerId = "";
        }
        coreInfoModel.setOwnerId(ownerId);
        ConversationCoreInfo4 secOwnerCoreInfo = conversation.getCoreInfo();
        if (secOwnerCoreInfo != null) {
            String secOwner = secOwnerCoreInfo.getSecOwner();
            if (secOwner != null) {
                secOwnerId = secOwner;
            }
        }
        coreInfoModel.setSecOwnerId(secOwnerId);
        ConversationCoreInfo4 versionCoreInfo = conversation.getCoreInfo();
        // The version is a Long from core info, or Integer 1 without it, which is why the property
        // is typed Number.
        coreInfoModel.setVersion(versionCoreInfo != null ? (Number) Long.valueOf(versionCoreInfo.getVersion()) : Integer.valueOf(1));
        ConversationCoreInfo4 descCoreInfo = conversation.getCoreInfo();
        // desc, ext, icon and notice are optional, so each one is simply null when core info is
        // missing.
        coreInfoModel.setDesc(descCoreInfo != null ? descCoreInfo.getDesc() : null);
        ConversationCoreInfo4 extCoreInfo = conversation.getCoreInfo();
        coreInfoModel.setExt(extCoreInfo != null ? extCoreInfo.getExt() : null);
        ConversationCoreInfo4 iconCoreInfo = conversation.getCoreInfo();
        coreInfoModel.setIcon(iconCoreInfo != null ? iconCoreInfo.getIcon() : null);
        ConversationCoreInfo4 noticeCoreInfo = conversation.getCoreInfo();
        coreInfoModel.setNotice(noticeCoreInfo != null ? noticeCoreInfo.getNotice() : null);
        // inboxType is read from the conversation itself, not from its core info, so it is set
        // even when core info is null.
        coreInfoModel.setInboxType(conversation.getInboxType());
        info.setCoreInfo(coreInfoModel);

        ConversationSettingInfo2 settingInfoModel = (ConversationSettingInfo2) XModelFactory.createModelForKey(key, KotlinClasses.of(ConversationSettingInfo2.class));
        ConversationSetting settingInfo = conversation.getSettingInfo();
        Map<String, String> settingExt;
        if (settingInfo == null || (settingExt = settingInfo.getExt()) == null) {
            // The setting-info ext is required, so a missing setting info or ext becomes an empty
            // map instead of null.
            settingExt = MapUtilsKt.emptyMap();
        }
        settingInfoModel.setExt(settingExt);
        settingInfoModel.setReadIndex(String.valueOf(conversation.getReadIndex()));
        settingInfoModel.setMinIndex(String.valueOf(conversation.getMinIndex()));
        ConversationSetting versionSettingInfo = conversation.getSettingInfo();
        // This version falls back to Integer 1 in the same way as the core-info version when
        // setting info is missing.
        settingInfoModel.setVersion(versionSettingInfo != null ? (Number) Long.valueOf(versionSettingInfo.getVersion()) : Integer.valueOf(1));
        info.setSettingInfo(settingInfoModel);
        // The block is called only after every required property on the result and its nested
        // models has been set.
        BridgeCallbacks.success$default(completionBlock, (XBaseResultModel) model);
    }
}
