/*
 * Turns server protobuf records (MessageBody, ConversationInfoV2, core and setting info,
 * Participant) into the local message, conversation and member models. It either builds a new
 * object or merges into one the caller passes. convertMessage fills a ChatMessage4.
 * convertConversation fills a Conversation3: it reads the last message, last index and member ids
 * from the store when the caller gives none, and hands core info, setting info and the participant
 * to the other static methods. Several fields are replaced only when the incoming version or index
 * is not lower than the stored one. Nothing is shared between calls; each method works only on its
 * arguments and the session's stores.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.im.core.proto.ConversationCoreInfo;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.ConversationSettingInfo;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.Participant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okio.ByteString;

/**
 * Needed for the raw List and Map casts in buildMembers.
 */
@SuppressWarnings("unchecked")
public final class ConversationConverter2 {

    /**
     * Merges messageBody into existing and returns it, or builds and returns a new ChatMessage4
     * when existing is null. inboxType is the starting msgStatus and also drives the order-index
     * and forced-index branches. sessionGuard only decides how much forceUpdateIndexes receives.
     */
    public static ChatMessage4 convertMessage(DelegatingImContext context, String pendingUuid, ChatMessage4 existing, MessageBody messageBody, int inboxType, int sessionGuard) {
        String pending_uuid = pendingUuid;
        ChatMessage4 chatMessageVar = existing;
        // Only cachedMessageTtl is read from it, in the order-index override below.
        PendingMessageResolver inboxConfig = context.getInboxConfig();
        if (chatMessageVar == null) {
            chatMessageVar = new ChatMessage4();
            long orderIndex = 0;
            // A positive server order wins; otherwise the index is scaled. For example, order null
            // or 0 with index 7 gives 7000, and both null leave 0.
            if (messageBody.order_in_conversation != null && messageBody.order_in_conversation > 0) {
                orderIndex = messageBody.order_in_conversation;
            } else if (messageBody.index_in_conversation != null) {
                // No server order yet: derive it from the conversation index
                orderIndex = messageBody.index_in_conversation * 1000;
            }
            chatMessageVar.setOrderIndex(orderIndex);
            chatMessageVar.setMsgId(messageBody.server_message_id);
            // A non-empty pending uuid is kept, so a locally sent message and its server echo
            // share one uuid. Otherwise a fresh random one is used.
            chatMessageVar.setUuid(TextUtils.isEmpty(pending_uuid) ? UUID.randomUUID().toString() : pending_uuid);
            // Set only when the object is created; later merges keep the first local time.
            chatMessageVar.setLocalCreatedAt(System.currentTimeMillis());
            chatMessageVar.setMsgType(messageBody.message_type);
            chatMessageVar.setConversationId(messageBody.conversation_id);
            chatMessageVar.setConversationType(messageBody.conversation_type);
            chatMessageVar.setSender(messageBody.sender);
            chatMessageVar.setSecSender(messageBody.sec_sender);
            chatMessageVar.setContent(messageBody.content);
            chatMessageVar.setDeleted(0);
            // A provisional status; the clamp further down turns any value below 5 into 2.
            chatMessageVar.setMsgStatus(inboxType);
        } else if (chatMessageVar.getMsgId() != 0 && messageBody.server_message_id != null && chatMessageVar.getMsgId() != messageBody.server_message_id) {
            // This branch runs when the stored message already has a nonzero server id that
            // differs from the incoming one. Content is then taken even if it is empty or "{}",
            // unlike the branch below.
            if (messageBody.content != null) {
                chatMessageVar.setContent(messageBody.content);
            }
            chatMessageVar.setMsgId(messageBody.server_message_id);
        } else if (!(messageBody.content == null || messageBody.content.isEmpty() || messageBody.content.equals("{}"))) {
            // Otherwise content is replaced only by a non-empty value other than "{}", so an empty
            // or placeholder body leaves stored content in place.
            chatMessageVar.setContent(messageBody.content);
        }
        // Protobuf content is taken only when it has at least one byte.
        if (!(messageBody.content_pb == null || messageBody.content_pb.size() <= 0)) {
            chatMessageVar.setContentPB(messageBody.content_pb);
        }
        if (messageBody.media_info_list != null) {
            // Incoming media are merged with the stored attachments, keyed by the message uuid,
            // rather than replacing them.
            chatMessageVar.setAttachments(AttachmentMerger.mergeAttachments(chatMessageVar.getUuid(), chatMessageVar.getAttachments(), messageBody.media_info_list));
        }
        if (messageBody.scene != null && messageBody.scene.length() > 0) {
            chatMessageVar.setScene(messageBody.scene);
        }
        if (messageBody.source_vregion != null && messageBody.source_vregion.length() > 0) {
            chatMessageVar.setSourceVregion(messageBody.source_vregion);
        }
        if (messageBody.message_type != null) {
            chatMessageVar.setMsgType(messageBody.message_type);
        }
        if (messageBody.create_time != null) {
            chatMessageVar.setCreatedAt(messageBody.create_time);
        }
        if (messageBody.ttl != null) {
            // Most message types take the ttl as sent, zero or negative included. For a
            // property-update message, only a positive ttl is used, and only if it sets an unset
            // ttl or shortens the stored one. For example, stored 0 and incoming 30 gives 30;
            // stored 20 and incoming 30 keeps 20.
            if (messageBody.message_type == null || messageBody.message_type.intValue() != MessageType8.MESSAGE_TYPE_UPDATE_MESSAGE_PROPERTY.getValue()) {
                chatMessageVar.setTtl(messageBody.ttl);
            } else if (messageBody.ttl > 0) {
                long old = chatMessageVar.getTtl();
                if (old <= 0 || old > messageBody.ttl) {
                    chatMessageVar.setTtl(messageBody.ttl);
                }
            }
        }
        // Written on every call, for new and existing messages alike.
        chatMessageVar.setConversationShortId(messageBody.conversation_short_id);
        if (messageBody.index_in_conversation != null) {
            chatMessageVar.setIndex(messageBody.index_in_conversation);
            // Once the server supplies an index, the marker saying the index was assigned locally
            // is dropped.
            chatMessageVar.getLocalExt().remove("s:message_index_is_local");
        }
        // For inbox type 5, a server order replaces a stored order below 10000, or any stored
        // order when cachedMessageTtl is 1. For example, a stored 7000 becomes an incoming 123456.
        if (inboxType == 5 && messageBody.order_in_conversation != null && (chatMessageVar.getOrderIndex() < 10000L || inboxConfig.cachedMessageTtl == 1)) {
            chatMessageVar.setOrderIndex(messageBody.order_in_conversation);
        }
        if (messageBody.index_in_conversation_v2 != null) {
            chatMessageVar.setIndexInConversationV2(messageBody.index_in_conversation_v2);
        }
        if (messageBody.pre_conversation_index != null) {
            chatMessageVar.setPrevIndex(messageBody.pre_conversation_index);
        }
        chatMessageVar.setSvrStatusFromServer(messageBody);
        // The version gate uses >=, so a resend with the same version re-applies ext, status and
        // properties. ext is copied into a new HashMap, or cleared when absent. The version is
        // written last.
        if (messageBody.version != null && messageBody.version >= chatMessageVar.getVersion()) {
            chatMessageVar.setExt(messageBody.ext == null ? null : new HashMap<>(messageBody.ext));
            if (chatMessageVar.isSentByServer()) {
                chatMessageVar.setMsgStatus(inboxType);
            }
            chatMessageVar.updatePropertyFromServer(messageBody);
            chatMessageVar.setVersion(messageBody.version);
        }
        // Every status below 5 collapses to 2. For example, inboxType 0 ends as 2, while 5 and 6
        // are kept.
        if (chatMessageVar.getMsgStatus() < 5) {
            chatMessageVar.setMsgStatus(2);
        }
        // The forced index rewrite runs only for status 6 in inbox type 5. A nonzero sessionGuard
        // also passes the order and inbox type; zero passes nulls for both.
        if (chatMessageVar.getMsgStatus() == 6 && inboxType == 5) {
            if (sessionGuard != 0) {
                chatMessageVar.forceUpdateIndexes(messageBody.index_in_conversation, messageBody.pre_conversation_index, messageBody.order_in_conversation, inboxType, messageBody.version);
            } else {
                chatMessageVar.forceUpdateIndexes(messageBody.index_in_conversation, messageBody.pre_conversation_index, null, null, messageBody.version);
            }
        }
        // The server id is adopted only when the incoming type matches the stored type and the
        // incoming id is not lower than the stored one.
        if (!(messageBody.message_type == null || messageBody.message_type.intValue() != chatMessageVar.getMsgType() || messageBody.server_message_id == null || messageBody.server_message_id < chatMessageVar.getMsgId())) {
            chatMessageVar.setMsgId(messageBody.server_message_id);
        }
        Map<String, String> userProfileMap = messageBody.user_profile;
        SenderInfo senderInfo = null;
        if (!(userProfileMap == null || userProfileMap.isEmpty())) {
            senderInfo = new SenderInfo(userProfileMap.get("s:protrait"), userProfileMap.get("s:nick_name"), userProfileMap.get("s:basic_ext_info"));
        }
        // Runs even without a profile, so a body without user_profile clears any earlier sender
        // info to null.
        chatMessageVar.setSenderInfo(senderInfo);
        int i = 0;
        // readStatus ends as 1 when the message is not visible in this context and 0 when it is.
        if (!ConversationHelper3.isVisible(context, chatMessageVar, Boolean.TRUE)) {
            i = 1;
        }
        chatMessageVar.setReadStatus(i);
        if (messageBody.reference_info != null) {
            chatMessageVar.setRefMsg(messageBody.reference_info);
        }
        if (messageBody.conv_rank_update_rule != null) {
            // The enum's numeric value is stored, not the enum.
            chatMessageVar.setConvRankUpdateRule(messageBody.conv_rank_update_rule.getValue());
        }
        if (messageBody.biz_persistent_extra != null) {
            chatMessageVar.setPersistentExtra(messageBody.biz_persistent_extra);
        }
        return chatMessageVar;
    }

    /**
     * Merges conversationInfoV2 into existing, or builds a new Conversation3, and returns it.
     * lastReadMessage, when given, supplies the last shown message and indexes; otherwise the
     * store does. members supplies member ids and count. sessionOwnerUid is the fallback inbox
     * type. shouldDeleteExpired gates badge updates. updateReadIndex gates the unread recount.
     * preloadAllPages suppresses reporting of negative statuses.
     */
    public static Conversation3 convertConversation(DelegatingImContext session, int sessionOwnerUid, Conversation3 existing, ConversationInfoV2 conversationInfoV2, long lastReadTime, ChatMessage4 lastReadMessage, List<ConversationMember2> members, boolean updateReadIndex, Boolean isStranger, boolean shouldDeleteExpired, boolean preloadAllPages) {
        ConversationCoreInfo coreInfo = conversationInfoV2.conversation_core_info;
        ConversationSettingInfo settingInfo = conversationInfoV2.conversation_setting_info;
        ImStoreProvider store = session.getStores().getStoreManager().getStoreProvider();
        Conversation3 conversation = existing;
        if (conversation == null) {
            conversation = new Conversation3();
            conversation.setConversationId(conversationInfoV2.conversation_id);
            // Only a new conversation gets its last shown message here; an existing one keeps its
            // own.
            if (lastReadMessage != null) {
                conversation.setLastShowMessage(lastReadMessage);
            } else {
                conversation.setLastShowMessage(store.getConversationStore().getLastMessage(conversationInfoV2.conversation_id));
            }
        }
        // The updated time never decreases. It takes the later of the stored time and the last
        // shown message's creation time, or lastReadTime when there is no message. For example,
        // stored 100 and message 250 give 250.
        conversation.setUpdatedTime(Math.max(conversation.getUpdatedTime(), conversation.getLastShowMessage() != null ? conversation.getLastShowMessage().getCreatedAt() : lastReadTime));
        // Without a caller message, the last index comes from the store and maxIndexV2 is reset to
        // 0.
        if (lastReadMessage != null) {
            conversation.setLastMessageIndex(lastReadMessage.getIndex());
            conversation.setMaxIndexV2(lastReadMessage.getIndexInConversationV2());
        } else {
            conversation.setLastMessageIndex(store.getConversationStore().getLastMessageIndex(conversationInfoV2.conversation_id));
            conversation.setMaxIndexV2(0);
        }
        if (conversationInfoV2.conversation_short_id != null) {
            conversation.setConversationShortId(conversationInfoV2.conversation_short_id);
        }
        // An empty or null members list falls back to the stored member ids; otherwise the uids
        // are listed in the given order.
        if (members == null || members.size() <= 0) {
            conversation.setMemberIds(store.getInboxStore().getMembers(conversationInfoV2.conversation_id));
        } else {
            List<Long> memberIds = new ArrayList<>();
            for (ConversationMember2 member : members) {
                memberIds.add(Long.valueOf(member.getUid()));
            }
            conversation.setMemberIds(memberIds);
        }
        // The server count is preferred; the list size is used only when the server count is
        // absent; with neither, the stored count is kept.
        if (conversationInfoV2.participants_count != null) {
            conversation.setMemberCount(conversationInfoV2.participants_count);
        } else if (members != null && members.size() > 0) {
            conversation.setMemberCount(members.size());
        }
        // Non-short-circuit OR: true when no badge version is stored yet or the incoming one is
        // newer. For example, stored 0 gives true, and stored 5 with incoming 5 gives false.
        boolean needUpdateBadge = (conversation.getBadgeVersion() <= 0) | (conversationInfoV2.badge_version != null && conversationInfoV2.badge_version > conversation.getBadgeVersion());
        if (shouldDeleteExpired && needUpdateBadge) {
            if (conversationInfoV2.badge_version != null) {
                // A missing badge_count_v2 is treated as 0 while the badge version still advances.
                int badgeCount = 0;
                if (conversationInfoV2.badge_count_v2 != null) {
                    badgeCount = conversationInfoV2.badge_count_v2;
                }
                // Kept only for the log line below.
                int prevReadBadge = conversation.getReadBadgeCount();
                conversation.updateBadgeCount(badgeCount, conversationInfoV2.badge_version);
                session.getLogger().debug(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("UnreadDebug ConvertUtils badge update cid=").append(conversation.getConversationId()).append(" badgeCount=").append(badgeCount).append(" prevReadBadgeCount=").append(prevReadBadge)));
            }
            if (settingInfo != null) {
                // The v2 read badge count wins over the older field when both are present.
                if (settingInfo.read_badge_count_v2 != null) {
                    session.getLogger().debug(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("UnreadDebug ConvertUtils readBadgeCount update cid=").append(conversation.getConversationId()).append(" from=").append(conversation.getReadBadgeCount()).append(" to=").append(settingInfo.read_badge_count_v2)));
                    conversation.setReadBadgeCount(settingInfo.read_badge_count_v2.intValue());
                } else if (settingInfo.read_badge_count != null) {
                    session.getLogger().debug(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("UnreadDebug ConvertUtils readBadgeCount update cid=").append(conversation.getConversationId()).append(" from=").append(conversation.getReadBadgeCount()).append(" to=").append(settingInfo.read_badge_count)));
                    conversation.setReadBadgeCount(settingInfo.read_badge_count.intValue());
                }
            }
        }
        if (settingInfo != null) {
            // min_index and read_index only move forward. For example, a stored read index of 10
            // with an incoming 8 is ignored.
            if (settingInfo.min_index != null && settingInfo.min_index.longValue() > conversation.getMinIndex()) {
                conversation.setMinIndex(settingInfo.min_index.longValue());
            }
            if (settingInfo.read_index != null && settingInfo.read_index.longValue() > conversation.getReadIndex()) {
                session.getLogger().warn(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("UnreadDebug ConvertUtils readIndex bump cid=").append(conversation.getConversationId()).append(" from=").append(conversation.getReadIndex()).append(" to=").append(settingInfo.read_index.longValue()).append(" lastMsgIndex=").append(conversation.getLastMessageIndex()).append(" shouldCalUnread=").append(updateReadIndex).append(" shouldChangeBadgeCount=").append(shouldDeleteExpired)));
                conversation.setReadIndex(settingInfo.read_index.longValue());
            }
            if (settingInfo.fake_unread_count != null) {
                conversation.setFakeUnreadCount(settingInfo.fake_unread_count);
            }
            // The v2 indexes are written as received, with no forward-only check.
            if (settingInfo.min_index_v2 != null) {
                conversation.setMinIndexV2(settingInfo.min_index_v2);
            }
            if (settingInfo.read_index_v2 != null) {
                conversation.setReadIndexV2(settingInfo.read_index_v2);
            }
        }
        // The recount runs after the index updates above, so it sees the new read index. It
        // happens only when the settings carry read_index or read_badge_count_v2.
        if (updateReadIndex) {
            if (settingInfo != null && (settingInfo.read_index != null || settingInfo.read_badge_count_v2 != null)) {
                conversation.setUnreadCount(ConversationUnreadHelper.computeUnreadCount(conversation, session, "convert_utils", "local", true, null));
            }
        }
        // The flag is compared as text, "1" or "0"; any other value leaves the in-box state
        // unchanged.
        if (settingInfo != null && settingInfo.ext != null && settingInfo.ext.get("a:s_is_in_box") != null) {
            if (String.valueOf(settingInfo.ext.get("a:s_is_in_box")).equals(String.valueOf(1))) {
                conversation.setInBox(true);
            } else if (String.valueOf(settingInfo.ext.get("a:s_is_in_box")).equals(String.valueOf(0))) {
                conversation.setInBox(false);
            }
        }
        // Without a server inbox type, sessionOwnerUid is stored as the inbox type.
        if (coreInfo == null || coreInfo.inbox_type == null) {
            conversation.setInboxType(sessionOwnerUid);
        } else {
            conversation.setInboxType(coreInfo.inbox_type);
        }
        if (conversationInfoV2.conversation_type != null) {
            conversation.setConversationType(conversationInfoV2.conversation_type);
        }
        if (coreInfo != null) {
            // Core info is merged into the conversation's existing core info object, which
            // convertCoreInfo creates when absent.
            conversation.setCoreInfo(convertCoreInfo(conversationInfoV2.conversation_id, conversation.getCoreInfo(), coreInfo));
            if (coreInfo.status != null) {
                conversation.setStatus(coreInfo.status);
                session.getLogger().info(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Updating conversation ").append(conversation.getConversationId()).append(" status to ").append(conversation.getStatus())));
                // Negative statuses are still stored, but are reported to the event tracker only
                // outside full preloads.
                if (!preloadAllPages) {
                    if (coreInfo.status.intValue() < 0) {
                        session.getStores().getDiagnostics().getEventTracker().report(new RuntimeException(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(coreInfo.status).append("is not an available status enum"))));
                    }
                }
            }
        }
        if (settingInfo != null) {
            conversation.setSettingInfo(convertSettingInfo(conversation.getSettingInfo(), settingInfo));
        }
        if (conversationInfoV2.is_participant != null) {
            conversation.setIsMember(conversationInfoV2.is_participant);
        }
        if (conversationInfoV2.conversation_rank_version != null) {
            conversation.setConversationRankVersion(conversationInfoV2.conversation_rank_version);
        }
        // Runs after core and setting info are applied, so flag computation sees the merged
        // values.
        ConversationFlagsUpdater.update(session, conversation, lastReadMessage, false);
        boolean riskyConversation = false;
        Long curUid = session.getUid();
        // A conversation is risky when the core ext's "filtered" value equals the current uid as
        // text.
        Map<String, String> ext = conversation.getCoreInfo().getExt();
        if (ext != null) {
            if (ext.containsKey("filtered")) {
                riskyConversation = ext.get("filtered").equals(curUid.toString());
            }
        }
        conversation.setRisky(riskyConversation);
        // Replaced on every call; it becomes null when user_info or its user_id is missing.
        conversation.setMember(convertParticipant(conversationInfoV2.conversation_id, conversationInfoV2.user_info));
        Map<String, String> localExt = conversation.getLocalExt();
        // The wait-info key is removed and the map is written back, so each server conversion
        // clears it.
        if (localExt != null && localExt.containsKey("s:conv_wait_info")) {
            localExt.remove("s:conv_wait_info");
            conversation.setLocalExt(localExt);
        }
        conversation.setBizExt(conversationInfoV2.biz_ext);
        // This can only keep or clear hasMore: a true flag takes isStranger, and a false flag
        // stays false.
        if (isStranger != null && conversation.hasMore()) {
            conversation.setHasMore(isStranger);
        }
        return conversation;
    }

    /**
     * Creates the core info when absent, using the server conversation id or cid as a fallback,
     * then overwrites every field with no version check. Missing server values become defaults:
     * version 0, creator and owner -1, first timestamp 0, UNBLOCK, silentNormalOnly 0 and mode -1.
     */
    public static ConversationCoreInfo4 convertCoreInfo(String cid, ConversationCoreInfo4 coreInfo, ConversationCoreInfo coreInfoObj) {
        ConversationCoreInfo conversationCoreInfo = coreInfoObj;
        if (coreInfo == null) {
            coreInfo = new ConversationCoreInfo4();
            coreInfo.setConversationId(coreInfoObj.conversation_id != null ? coreInfoObj.conversation_id : cid);
        }
        ConversationCoreInfo4 info = coreInfo;
        info.setName(conversationCoreInfo.name);
        info.setIcon(conversationCoreInfo.icon);
        info.setDesc(conversationCoreInfo.desc);
        info.setNotice(conversationCoreInfo.notice);
        info.setExt(conversationCoreInfo.ext);
        info.setVersion(conversationCoreInfo.info_version != null ? conversationCoreInfo.info_version.longValue() : 0);
        info.setCreator(conversationCoreInfo.creator_uid != null ? conversationCoreInfo.creator_uid.longValue() : -1);
        info.setOwner(conversationCoreInfo.owner != null ? conversationCoreInfo.owner.longValue() : -1);
        info.setSecOwner(conversationCoreInfo.sec_owner);
        info.setFirstMessageTimestamp(conversationCoreInfo.first_message_timestamp == null ? 0 : conversationCoreInfo.first_message_timestamp.longValue());
        info.setSilent((conversationCoreInfo.block_status == null ? BlockStatus2.UNBLOCK : conversationCoreInfo.block_status).getValue());
        info.setSilentNormalOnly((conversationCoreInfo.block_normal_only != null ? conversationCoreInfo.block_normal_only.booleanValue() : false) ? 1 : 0);
        info.setMode(conversationCoreInfo.mode == null ? -1 : conversationCoreInfo.mode.intValue());
        if (conversationCoreInfo.biz_core_persistent_extra != null) {
            // If encoding throws, the error is swallowed and the previously stored raw bytes
            // remain.
            try {
                info.setBizCorePersistentExtraRaw(ByteString.of(conversationCoreInfo.biz_core_persistent_extra.encode()));
            } catch (Exception e) {
            }
        }
        return info;
    }

    /**
     * Creates the setting info when absent. It copies the main fields only when setting_version is
     * present and not lower than the stored version; a null setting_version leaves them untouched.
     * Missing mute, stick-top and favorite values become 0.
     */
    public static ConversationSettingInfo2 convertSettingInfo(ConversationSettingInfo2 settingInfo, ConversationSettingInfo settingInfoObj) {
        ConversationSettingInfo settings = settingInfoObj;
        if (settingInfo == null) {
            settingInfo = new ConversationSettingInfo2();
            settingInfo.setConversationId(settings.conversation_id);
        }
        ConversationSettingInfo2 info = settingInfo;
        if (settings.setting_version != null && settings.setting_version >= info.getVersion()) {
            info.setMute(settings.mute == null ? 0 : settings.mute.intValue());
            info.setStickTop(settings.stick_on_top == null ? 0 : settings.stick_on_top.intValue());
            info.setExt(settings.ext);
            info.setFavor(settings.favorite == null ? 0 : settings.favorite.intValue());
            info.setVersion(settings.setting_version);
            info.setSetTopTime(settings.set_top_time);
            info.setSetFavoriteTime(settings.set_favorite_time);
            // A missing category falls back to the primary category's value.
            info.setCategory((settings.category == null ? ConversationCategory2.USER_SET_CONVERSATION_CATEGORY_PRIMARY : settings.category).getValue());
            info.setConversationTagsStr(settings.conversation_tags);
        }
        // This sits outside the version gate, so the persistent extra is refreshed even when the
        // settings are older.
        if (settings.biz_setting_persistent_extra != null) {
            try {
                info.setBizSettingPersistentExtraRaw(RequestFactory7.serialize(settings.biz_setting_persistent_extra.encode()));
            } catch (Exception e) {
            }
        }
        return info;
    }

    /**
     * Returns null when there is no participant or no user id. Optional fields that are null keep
     * the new member's defaults.
     */
    public static ConversationMember2 convertParticipant(String conversationId, Participant participant) {
        if (participant == null || participant.user_id == null) {
            return null;
        }
        ConversationMember2 member = new ConversationMember2();
        member.setConversationId(conversationId);
        member.setUid(participant.user_id);
        member.setSecUid(participant.sec_uid);
        if (participant.role != null) {
            member.setRole(participant.role);
        }
        member.setAlias(participant.alias);
        if (participant.sort_order != null) {
            member.setSortOrder(participant.sort_order);
        }
        if (participant.blocked != null) {
            member.setSilent(participant.blocked.getValue());
        }
        if (participant.left_block_time != null) {
            member.setSilentTime(participant.left_block_time);
        }
        return member;
    }

    /**
     * Builds members from a raw list of Long uids with sort orders counting up from creatorUid +
     * 1. Null uids are skipped without using up a number: creatorUid 100 and [7, null, 9] give
     * orders 101 and 102. Returns null for a null or empty list.
     */
    public static List buildMembers(long creatorUid, String conversationId, List arr, Map secUids) {
        Map map = secUids;
        if (arr == null || arr.size() == 0) {
            return null;
        }
        List<ConversationMember2> members = new ArrayList<>();
        long sortOrder = creatorUid;
        for (Long member : (List<Long>) arr) {
            if (member != null) {
                sortOrder++;
                ConversationMember2 entity = new ConversationMember2();
                entity.setConversationId(conversationId);
                entity.setSortOrder(sortOrder);
                entity.setUid(member);
                entity.setSilent(BlockStatus2.UNBLOCK.getValue());
                entity.setSilentTime(0);
                if (map != null) {
                    // The sec uid map must be a HashMap keyed by Long uid, since it is cast and
                    // looked up with the list element.
                    entity.setSecUid((String) ((HashMap) map).get(member));
                }
                members.add(entity);
            }
        }
        return members;
    }

    /**
     * Applies the same mapping as convertParticipant to each element. Participants without a user
     * id are skipped, so the result can be an empty list. A null or empty input returns null.
     */
    public static List<ConversationMember2> convertParticipants(String conversationId, List<Participant> participants) {
        ConversationMember2 conversationMember;
        if (participants == null || participants.size() == 0) {
            return null;
        }
        List<ConversationMember2> members = new ArrayList<>();
        for (Participant participant : participants) {
            if (participant.user_id != null) {
                conversationMember = new ConversationMember2();
                conversationMember.setConversationId(conversationId);
                conversationMember.setAlias(participant.alias);
                if (participant.role != null) {
                    conversationMember.setRole(participant.role);
                }
                if (participant.sort_order != null) {
                    conversationMember.setSortOrder(participant.sort_order);
                }
                if (participant.blocked != null) {
                    conversationMember.setSilent(participant.blocked.getValue());
                }
                if (participant.left_block_time != null) {
                    conversationMember.setSilentTime(participant.left_block_time);
                }
                conversationMember.setUid(participant.user_id);
                conversationMember.setSecUid(participant.sec_uid);
                members.add(conversationMember);
            }
        }
        return members;
    }

    /**
     * Returns an empty string for a null or empty map, or when Gson throws; otherwise returns the
     * map's JSON.
     */
    public static String toJson(Map<String, String> localExt) {
        String localext = "";
        if (localExt != null) {
            try {
                if (localExt.size() > 0) {
                    localext = GsonHolder13.gson.toJson(localExt);
                }
            } catch (Exception e) {
            }
        }
        return localext;
    }
}
