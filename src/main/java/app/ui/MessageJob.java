package app.ui;

import android.util.Pair;

import com.bytedance.im.core.proto.ConversationCoreInfo;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.ConversationParticipantReadIndex;
import com.bytedance.im.core.proto.ParticipantReadIndex;
import com.bytedance.im.core.proto.ReferenceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageJob implements ConversationTransferable {
    public final int ID;
    public Object payload;
    public Object owner;

    public MessageJob(Object owner, Object payload, int ID) {
        this.ID = ID;
        this.owner = owner;
        this.payload = payload;
    }

    public static final Object loadOlderMessages(MessageJob self) {
        List messages;
        if (!((MessageModel) self.owner).messages.isEmpty()) {
            ChatMessage lastMessage = ((MessageModel) self.owner).messages.get(((MessageModel) self.owner).messages.size() - 1);
            if (lastMessage != null) {
                // lower bound as an order index, derived from the conversation's minimum message index
                long minIndex = 0L;
                if (((Conversation) self.payload).getMinIndex() > 0) {
                    minIndex = 1000L * ((Conversation) self.payload).getMinIndex();
                }
                ((MessageModel) self.owner).context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel loadOlderMessageList onRun using orderIndex ").append(lastMessage.getOrderIndex()).append(", minOrderIndex ").append(minIndex)));
                messages = ((MessageModel) self.owner).messageDao.getMessageDao().queryOlder(((MessageModel) self.owner).pageSize, lastMessage.getOrderIndex(), minIndex, ((MessageModel) self.owner).conversationId);
                return messages;
            }
        }
        messages = null;
        return messages;
    };

    public static final Object insertMessage(MessageJob self) {
        boolean isUpdateMessage = (((MessageModel) self.owner).messageDao.getMessageDao().getMessageByUuid(((ChatMessage) self.payload).getUuid())) == null;
        boolean result = ((MessageModel) self.owner).messageDao.getMessageDao().saveMessage(((ChatMessage) self.payload),true, true);
        Conversation localConversation = ((MessageModel) self.owner).messageDao.getConversationDao().getConversation(((ChatMessage) self.payload).getConversationId(), true);
        if (localConversation != null) {
            long unreadCount = ConversationUnreadHelper.computeUnreadCount(localConversation, ((MessageModel) self.owner).context, "add_update_msg", "local", true, (Map) null);
            localConversation.setUnreadCount(unreadCount);
            localConversation.setUpdatedTime(Math.max(localConversation.getUpdatedTime(), ((ChatMessage) self.payload).getCreatedAt()));
            localConversation.setLastMessageIndex(Math.max(localConversation.getLastMessageIndex(), ((ChatMessage) self.payload).getIndex()));
            localConversation.setLastShowMessage(((ChatMessage) self.payload));
            ((MessageModel) self.owner).messageDao.getConversationDao().updateConversation(localConversation);
        }
        return new Pair<>(result ? localConversation : null, isUpdateMessage);
    };

    public static final Object loadNewerMessagesToEnd(MessageJob self) {
        ((MessageModel) self.owner).context.getLogger().info("MessageModel loadNewerMessageListToEnd onRun");
        return ((MessageModel) self.owner).loadNewMessages(0);
    };


    public static final Object deleteConversation(MessageJob self) {
        ((ConversationListModel) self.owner).conversationProvider.getConversationDao().deleteConversation((Conversation) self.payload);
        return null;
    }

    public static final Object findSortPosition(MessageJob self) {
        ConversationDao dao = ((ConversationListModel) self.owner).conversationProvider.getConversationDao();
        String conversationId = ((Conversation) self.payload).getConversationId();
        return dao.findSortPosition(((Conversation) self.payload).getSortOrder(), conversationId);
    }

    public static final Object removeConversations(MessageJob self) {
        return ((ConversationListModel) self.owner).conversationProvider.getConversationDao().removeConversations((List) self.payload);
    }

    public static final Object queryMessagesByIds(MessageJob self) {
        return ((MessageOperatorModel) self.owner).database.getMessageDao().getMessagesByUuids((List) self.payload);
    }

    public static final Object saveMessage(MessageJob self) {
        Boolean exists = ((MessageOperatorModel) self.owner).database.getMessageDao().messageExists(((ChatMessage) self.payload).getUuid());
        if (exists != null && exists) {
            return null;
        } else {
            boolean success = ((MessageOperatorModel) self.owner).database.getMessageDao().saveMessage((ChatMessage) self.payload, true, true);
            if (((MessageOperatorModel) self.owner).session.getConfig().messageConfig.reportIndex) {
                ((MessageOperatorModel) self.owner).session.getDomain().getDomain().inboxManager.notifyDeleteResult((ChatMessage) self.payload, success ? StatusCodes.SUCCESS : -3001);
            }
            if (success) {
            MessageOperatorModel operatorModel = (MessageOperatorModel) self.owner;
            ChatMessage msg = (ChatMessage) self.payload;
            ReferenceInfo info = msg.getReferenceInfo();
            if (info != null) {
                try {
                    String json = GsonHolder.instance.serialize(info);
                    operatorModel.database.getExtDao().insertExt(
                        msg.getUuid(), msg.getConversationId(),
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ref_").append(info.referenced_message_id)),
                        json);
                } catch (Exception e) {
                    operatorModel.session.getLogger().error("MessageOperatorModelJava reference info error");
                }
            }
            }
            Conversation localConversation = ((MessageOperatorModel) self.owner).database.getConversationDao().getConversation(((ChatMessage) self.payload).getConversationId(), true);
                if (localConversation != null) {
                    Map<String, String> extraMap = new HashMap<String, String>();
                    extraMap.put("msg_type", String.valueOf(((ChatMessage) self.payload).getMsgType()));
                    extraMap.put("msg_id", String.valueOf(((ChatMessage) self.payload).getMsgId()));
                    long unreadCount = ConversationUnreadHelper.computeUnreadCount(localConversation, ((MessageOperatorModel) self.owner).session, "add_msg_operator", "local", true, extraMap);
                    localConversation.setUnreadCount(unreadCount);
                    localConversation.setUpdatedTime(Math.max(localConversation.getUpdatedTime(), ((ChatMessage) self.payload).getCreatedAt()));
                    localConversation.setLastMessageIndex(Math.max(localConversation.getLastMessageIndex(), ((ChatMessage) self.payload).getIndex()));
                    localConversation.setLastShowMessage(((ChatMessage) self.payload));
                    ((MessageOperatorModel) self.owner).database.getConversationDao().updateConversation(localConversation);
                }

            if (!((MessageOperatorModel) self.owner).session.getConfig().messageConfig.reportIndex) {
                ((MessageOperatorModel) self.owner).session.getDomain().getDomain().inboxManager.notifyDeleteResult((ChatMessage) self.payload, success ? StatusCodes.SUCCESS : -3001);
            }
            return success ? new Pair<>(localConversation, (ChatMessage) self.payload) : null;
        }
    }

    public static final Object updateLastMessage(MessageJob self) {
        boolean saveRst = ((MessageOperatorModel) self.owner).database.getMessageDao().saveMessage((ChatMessage) self.payload, true, true);
        if (saveRst) {
            if (((MessageOperatorModel) self.owner).database.getMessageDao().getLatestIndex(((ChatMessage) self.payload).getConversationId()) != ((ChatMessage) self.payload).getIndex()) {
                return new Pair<>( ((ChatMessage) self.payload), null);
            } else {
                Conversation conversation = ((MessageOperatorModel) self.owner).session.getDomain().getConversationStore().cache.getConversation(((ChatMessage) self.payload).getConversationId());
                if (conversation != null) {
                    conversation.setLastShowMessage(((ChatMessage) self.payload));
                    ((MessageOperatorModel) self.owner).session.getDomain().getConversationStore().cache.onUpdateConversations(false, 2, conversation);
                }
                return new Pair<>(((ChatMessage) self.payload), conversation);
            }
        } else {
            return null;
        }
    }

    public static final Object saveMessageMap(MessageJob self) {
        return ((MessageOperatorModel) self.owner).database.getMessageDao().saveMap((Map) self.payload);
    }

    public static final Object updateLocalExts(MessageJob self) {
        boolean isDirty = ((ConversationListModel) self.owner).conversationProvider.getConversationDao().updateLocalExts((Map<String, Map<String, String>>) self.payload);
        if (isDirty) {
            for (Map.Entry<String, Map<String, String>> entry : ((Map<String, Map<String, String>>) self.payload).entrySet()) {
                Conversation conversation = ((ConversationListModel) self.owner).imContext.getDomain().getConversationStore().cache.getConversation(entry.getKey());
                if (conversation != null) {
                    conversation.setLocalExt(entry.getValue());
                    ((ConversationListModel) self.owner).imContext.getDomain().getConversationStore().cache.notifyUpdated(10, conversation);
                }
            }
        }
        return isDirty;
    }

    public static final Object markConversationRead(MessageJob self) {
        if (((ConversationReadModel) self.owner).session.getConfig().conversationConfig.isConversationMarkDelete() && !((ConversationReadModel) self.owner).skipMarkDelete && !((Conversation)self.payload).isTemp()) {
                long lastMessageIndex = ((Conversation)self.payload).getLastMessageIndex();
                ((Conversation)self.payload).setReadBadgeCount(((Conversation)self.payload).getBadgeCount());
                ((Conversation)self.payload).setReadIndex(((Conversation)self.payload).getLastMessageIndex());
                ((Conversation)self.payload).setFakeUnreadCount(0);
        ((Conversation)self.payload).setUnreadCount(0L);
                ((ConversationReadModel) self.owner).database.getConversationDao().updateReadStatus((Conversation)self.payload);
                ((ConversationReadModel) self.owner).database.getConversationDao().updateUnreadIndex(lastMessageIndex, 0L, ((Conversation)self.payload).getConversationId());
                Conversation updated = ((ConversationReadModel) self.owner).database.getConversationDao().getConversation(((Conversation)self.payload).getConversationId(), false);
                boolean deleted = updated == null || updated.getLastMessageIndex() <= 0L;
                return deleted;
        }
        ((ConversationReadModel) self.owner).database.getConversationDao().clearUnread(((Conversation)self.payload).getConversationId());
        return !((ConversationReadModel) self.owner).database.getConversationDao().isDeleted(((Conversation)self.payload).getConversationId());
    }

    public static final Object queryReadIndexes(MessageJob self) {
        return ((BatchDeleteConversationTask) self.owner).conversationStore.getDatabase().getReadIndexDao().queryReadIndexes((List) self.payload);
    }

    public static final Object updateConversationCoreInfo(MessageJob self) {
        CoreInfoEntity localData = ((CoreInfoModel) self.owner).database.getCoreInfoDao().getCoreInfo(((ConversationCoreInfo) self.payload).conversation_id);
        ConversationCoreInfo coreInfo = (ConversationCoreInfo) self.payload;
        CoreInfoEntity newData = ConversationConverter.convertCoreInfo(coreInfo.conversation_id, localData, coreInfo);
        if (((CoreInfoModel) self.owner).database.getCoreInfoDao().updateCoreInfo(newData)) {
            return ((CoreInfoModel) self.owner).database.getConversationDao().getConversation(((ConversationCoreInfo) self.payload).conversation_id, true);
        }
        return null;
    }

    public static final Object computeReadReceipts(MessageJob self) {
        ErrorFactory decoded = (ErrorFactory) self.payload;
        // the first request argument holds the messages to check
        List remoteMessages = (List) decoded.args[0];
        Map<String, ConversationParticipantReadIndex> readIndexMap = new HashMap<>();
        List<ReadReceipt> results = new ArrayList<>();

        for (ConversationParticipantReadIndex readIndex : decoded.response.body.batch_get_conversation_participants_readindex.conversationParticipantsReadIndex) {
            readIndexMap.put(readIndex.conversation_id, readIndex);
        }
        (((ReadReceiptCalculator) self.owner).session.getDomain().getReadIndexStore().getReadIndexDao()).saveReadIndexes(decoded.response.body.batch_get_conversation_participants_readindex.conversationParticipantsReadIndex);
        if (remoteMessages == null) {
            return null;
        } else {
            for (ChatMessage chatMessage : (List<ChatMessage>) remoteMessages) {
                ConversationParticipantReadIndex conversationCoreInfo = readIndexMap.get(chatMessage.getConversationId());
                if (conversationCoreInfo != null && conversationCoreInfo.participantReadIndex != null) {
                    List<Long> readUserIds = new ArrayList<>();
                    List<Long> allParticipantIds = new ArrayList<>();
                    Conversation conversation = (((ReadReceiptCalculator) self.owner).session.getDomain().getConversationStore().cache.getConversation(conversationCoreInfo.conversation_id));
                    if (conversation != null && conversation.getMemberIds() != null && !conversation.getMemberIds().isEmpty()) {
                        allParticipantIds.addAll(conversation.getMemberIds());
                    } else {
                        allParticipantIds.addAll(((ReadReceiptCalculator) self.owner).database.getParticipantCache().getParticipantIds(conversationCoreInfo.conversation_id));
                    }

                    allParticipantIds.remove(Long.valueOf(((ReadReceiptCalculator) self.owner).session.getUid()));

                    for (ParticipantReadIndex participantReadIndex : conversationCoreInfo.participantReadIndex) {
                        if (participantReadIndex.user_id != (long) ((ReadReceiptCalculator) self.owner).session.getUid() && !"1".equals(chatMessage.getLocalExt().get("s:message_index_is_local")) && participantReadIndex.index >= chatMessage.getIndex()) {
                            readUserIds.add(participantReadIndex.user_id);
                        }
                    }

                    String conversationId = conversationCoreInfo.conversation_id;
                    chatMessage.getMsgId();
                    chatMessage.getSender();
                    results.add(new ReadReceipt(conversationId, readUserIds, allParticipantIds));
                }
            }

            return new ReadReceiptResult(results, ((ReadReceiptCalculator) self.owner).includeSelf);
        }
    }

    public static final Object triggerResendProperties(MessageJob self) {
        MessageIndexDao messageIndexDao = ((RemoteMessageFetcher) self.owner).database.getMessageIndexDao();
        messageIndexDao.context.getLogger().debug("IMMsgPropertyDao collectResendProperties");
        Collection<MessageProperty> properties = messageIndexDao.queryByFilter(MessageIndexDao.resendFilter());
        if (properties != null && !properties.isEmpty()) {
            ImLogger logger = ((RemoteMessageFetcher) self.owner).context.getLogger();
            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("triggerResend size ").append(properties.size()).append(", ").append(properties));
            ImLogger.log$default(logger, "ModifyMsgPropertyHandler", message, 4);

            for (MessageProperty property : properties) {
                property.setMute(true);
                property.setResend(true);
                RemoteMessageFetcher fetcher = (RemoteMessageFetcher) self.owner;
                ResendContext resendContext = (ResendContext) self.payload;
                fetcher.updateResendProperty(resendContext, property);
            }
            ((RemoteMessageFetcher) self.owner).saveResendProperties(properties, false);
            return true;
        } else {
            ImLogger logger = ((RemoteMessageFetcher) self.owner).context.getLogger();
            ImLogger.log$default(logger, "ModifyMsgPropertyHandler", "triggerResend no record", 4);
            return false;
        }
    }

    public static final Object syncConversationInfos(MessageJob self) {
        if (((List<ConversationInfoV2>)self.payload) == null || ((List<ConversationInfoV2>)self.payload).isEmpty()) {
            return null;
        }
        List<Conversation> newConversations = new ArrayList<>();

        for (ConversationInfoV2 newInfo : (List<ConversationInfoV2>) self.payload) {
            Conversation localConversation = ((ConversationSyncer)self.owner).database.getConversationDao().getConversation(newInfo.conversation_id, true);
            if (localConversation == null) {
                ParticipantCache participantCache = ((ConversationSyncer)self.owner).database.getParticipantCache();
                String conversationId = newInfo.conversation_id;
                Integer conversationType = newInfo.conversation_type;
                participantCache.cacheParticipants(conversationType == null ? -1 : conversationType.intValue(), conversationId, ConversationConverter.convertParticipants(newInfo.conversation_id, newInfo.first_page_participants.participants));
                ConversationSyncer syncer = (ConversationSyncer)self.owner;
                localConversation = ConversationConverter.convertConversation(
                    syncer.session, syncer.forceSync, null, newInfo, 0L, null,
                    null, true, null, true, false);

                ((ConversationSyncer)self.owner).database.getConversationDao().insertConversation(localConversation);
                Boolean hasMore = newInfo.first_page_participants.has_more;
                if (hasMore != null && hasMore) {
                    new ParticipantsListTask(((ConversationSyncer)self.owner).session, null,false).loadParticipants(newInfo.conversation_id);
                }
            }

            newConversations.add(localConversation);
        }

        return newConversations;
    }

    public static final Object updateWithValue(MessageJob self) {
        ((ResultDispatcher)self.owner).session.dispatchResult(((ResultDispatcher)self.owner).callback, ((BridgeResult)self.payload));
        return null;
    }


    @Override
    public final Object execute() {
        final int ID = this.ID;
        switch (ID) {
            case 0: {
                return loadOlderMessages(this);
            }
            case 1: {
                return insertMessage(this);
            }
            case 2: {
                return loadNewerMessagesToEnd(this);
            }
            case 3: {
                return deleteConversation(this);
            }
            case 4: {
                return findSortPosition(this);
            }
            case 5: {
                return removeConversations(this);
            }
            case 6: {
                return queryMessagesByIds(this);
            }
            case 7: {
                return saveMessage(this);
            }
            case 8: {
                return updateLastMessage(this);
            }
            case 9: {
                return saveMessageMap(this);
            }
            case 10: {
                return updateLocalExts(this);
            }
            case 11: {
                return markConversationRead(this);
            }
            case 12: {
                return queryReadIndexes(this);
            }
            case 13: {
                return updateConversationCoreInfo(this);
            }
            case 14: {
                return computeReadReceipts(this);
            }
            case 15: {
                return triggerResendProperties(this);
            }
            case 16: {
                return syncConversationInfos(this);
            }
            case 17: {
                return updateWithValue(this);
            }
            default: {
                return null;
            }
        }
    }
}
