/*
 * Holds conversation bodies waiting to be pulled, grouped by inbox type, plus sets and maps that
 * track pending ids, sending messages and pull status. Bodies come in through addConversationInfo
 * or addMessage. They leave through flushPending, which hands each non-empty inbox map to
 * ConversationInfoTask.fetchInBatches and swaps in an empty map. As pulls finish,
 * removeWaitingUuids clears the pending index once a completed type has no waiting ids, and
 * updatePullStatus turns a numeric status into a global init-state event. clearAll empties every
 * collection.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ConversationCache2 {
    public final Set<String> failedUuids = new CopyOnWriteArraySet();
    public final DelegatingImContext core;
    /**
     * Maps inbox type to conversation id to body; a later body for the same id replaces the
     * earlier one.
     */
    public final Map<Integer, Map<String, MessageBody>> conversationMessages = new ConcurrentHashMap();
    public final Set<String> pendingConvIds = new CopyOnWriteArraySet();
    public final Set<String> pendingMsgUuids = new CopyOnWriteArraySet();
    public final Set<String> pendingConversationUpdates = new CopyOnWriteArraySet();
    /**
     * Maps inbox type to ids whose info request is still out.
     * ConversationInfoTask.fetchConversationInfo fills it when it tracks waiting, and
     * removeWaitingUuids drains it.
     */
    public final Map<Integer, List<String>> waitingUuidsByType = new ConcurrentHashMap();
    public final Map<Integer, Boolean> completedTypes = new ConcurrentHashMap();
    public final Set<Integer> syncedTypes = new CopyOnWriteArraySet();
    public final Set<Integer> pullStatusTypes = new CopyOnWriteArraySet();
    public final Set<Integer> pendingPullTypes = new CopyOnWriteArraySet();
    public final Set<Integer> bypassInboxTypes = new CopyOnWriteArraySet();
    public final Set<String> pendingSendUuids = new CopyOnWriteArraySet();
    /**
     * Maps a message uuid to whether it changed while sending: putSendingMsg stores false, and
     * markAsChangedIfSending switches a known uuid to true.
     */
    public final Map<String, Boolean> sendingMsgStates = new ConcurrentHashMap();

    public ConversationCache2(DelegatingImContext delegatingImContext) {
        this.core = delegatingImContext;
    }

    /**
     * Builds a body from the id, short id, type and update time and passes it to addMessage under
     * inbox type i.
     */
    public final void addConversationInfo(int i, long j, long j2, int i2, String str) {
        MessageBodyBuilder messageBodyBuilder = new MessageBodyBuilder();
        messageBodyBuilder.conversationId = str;
        messageBodyBuilder.conversationShortId = j;
        messageBodyBuilder.conversationType = i2;
        messageBodyBuilder.updatedTime = j2;
        addMessage(i, messageBodyBuilder.build());
    }

    public final void addMessage(int i, MessageBody messageBody) {
        if (messageBody == null) {
            return;
        }
        // Bodies lacking a conversation id, short id or type are dropped without any log.
        if (messageBody.conversation_id != null && messageBody.conversation_short_id != null && messageBody.conversation_type != null) {
            // The first body for a type creates that type's concurrent map.
            if (this.conversationMessages.get(Integer.valueOf(i)) != null) {
                this.conversationMessages.get(Integer.valueOf(i)).put(messageBody.conversation_id, messageBody);
                return;
            }
            Map<String, MessageBody> map = new ConcurrentHashMap<>();
            map.put(messageBody.conversation_id, messageBody);
            this.conversationMessages.put(Integer.valueOf(i), map);
        }
    }

    /**
     * z is passed unchanged as the track-waiting flag of every ConversationInfoTask created here.
     */
    public final void flushPending(boolean z) {
        if (!this.conversationMessages.isEmpty()) {
            for (Integer num : this.conversationMessages.keySet()) {
                Map<String, MessageBody> map = this.conversationMessages.get(num);
                if (map != null && !map.isEmpty()) {
                    MessageBatchHandler batchHandler = this.core.getSyncState().getDomain().getBatchHandler();
                    ConversationInfoTask.fetchInBatches(batchHandler.session, num, map, z);
                    // Starts the type over with an empty map so the bodies just sent are not sent
                    // again by the next flush.
                    this.conversationMessages.put(num, new ConcurrentHashMap());
                }
            }
        }
        // Each conversation id queued for an update gets a participants load, and the set is
        // cleared afterwards.
        if (!this.pendingConversationUpdates.isEmpty()) {
            for (String str : this.pendingConversationUpdates) {
                MessageBatchHandler batchHandler = this.core.getSyncState().getDomain().getBatchHandler();
                batchHandler.getClass();
                new ParticipantsListTask(batchHandler.session).loadParticipants(str);
            }
            this.pendingConversationUpdates.clear();
        }
    }

    public final void clearAll() {
        this.pendingPullTypes.clear();
        this.pendingConvIds.clear();
        this.syncedTypes.clear();
        this.bypassInboxTypes.clear();
        this.conversationMessages.clear();
        this.pendingMsgUuids.clear();
        this.pendingConversationUpdates.clear();
        this.waitingUuidsByType.clear();
        this.completedTypes.clear();
        this.pullStatusTypes.clear();
        this.pendingSendUuids.clear();
        this.failedUuids.clear();
        this.sendingMsgStates.clear();
    }

    public final boolean isInboxTypeBypassed(int i) {
        return this.bypassInboxTypes.contains(Integer.valueOf(i));
    }

    public final boolean hasMessage(int i, String str) {
        return this.conversationMessages.containsKey(Integer.valueOf(i)) && this.conversationMessages.get(Integer.valueOf(i)) != null && this.conversationMessages.get(Integer.valueOf(i)).containsKey(str);
    }

    public final boolean hasMessages(int i) {
        return this.conversationMessages.containsKey(Integer.valueOf(i)) && !this.conversationMessages.get(Integer.valueOf(i)).isEmpty();
    }

    public final void markAsChangedIfSending(String str) {
        if (this.sendingMsgStates.containsKey(str)) {
            this.core.getLogger().log("WaitChecker ", "markAsChangedIfSending, msgUuid: $msgUuid");
            this.sendingMsgStates.put(str, Boolean.TRUE);
        }
    }

    public final void putSendingMsg(String str) {
        this.core.getLogger().log("WaitChecker ", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("putSendingMsg, msgUuid: ").append(str)));
        this.sendingMsgStates.put(str, Boolean.FALSE);
    }

    public final void removeSendingMsg(String str) {
        this.core.getLogger().log("WaitChecker ", "removeSendingMsg, msgUuid: $msgUuid");
        this.sendingMsgStates.remove(str);
    }

    /**
     * Takes the given ids off the waiting list of type i; null or empty input, or a type with no
     * list, does nothing.
     */
    public final void removeWaitingUuids(int i, Collection<String> collection) {
        if (collection != null && !collection.isEmpty()) {
            List<String> list = this.waitingUuidsByType.get(Integer.valueOf(i));
            if (list == null) {
                return;
            }
            list.removeAll(collection);
            // When the last waiting id of a type marked in completedTypes is gone, the database's
            // pending index for that type is cleared.
            if (list.isEmpty() && this.completedTypes.containsKey(Integer.valueOf(i))) {
                this.core.getSyncState().getDomain().databaseIndex.clearPendingIndex(i);
            }
        }
    }

    public final void removeMessage(int i, String str) {
        if (this.conversationMessages.containsKey(Integer.valueOf(i))) {
            this.conversationMessages.get(Integer.valueOf(i)).remove(str);
        }
    }

    /**
     * Acts only if type i is in pendingPullTypes, and removes it first. Status 0 posts STARTED, 1
     * posts COMPLETED and 2 posts FAILED. Any other value returns without posting, yet the type
     * has already left the pending set, so a later call for it does nothing.
     */
    public final void updatePullStatus(int i, int i2) {
        if (this.pendingPullTypes.contains(Integer.valueOf(i))) {
            this.pendingPullTypes.remove(Integer.valueOf(i));
            EventTracker39 eventTracker39 = this.core.getSyncState().getDomain().eventBus;
            eventTracker39.getClass();
            InitState4 state;
            if (i2 != 0) {
                if (i2 == 1) {
                    state = InitState4.COMPLETED;
                } else if (i2 != 2) {
                    return;
                } else {
                    state = InitState4.FAILED;
                }
            } else {
                state = InitState4.STARTED;
            }
            eventTracker39.post(ChannelHolder7.STATUS, new GlobalInitStateChangedEvent(state));
        }
    }
}
