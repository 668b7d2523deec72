/*
 * Single listener that relays chat message changes to the conversation tracker. Add, delete and
 * conversation-update events get the id from the tracker's idProvider, refresh the tracker, look
 * up the holder for that id and launch a job in the holder's scope. Load, insert, update and
 * type-change events pass their messages straight to onMessagesChanged, and the remaining
 * callbacks do nothing.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.List;
import java.util.Map;

public final class MessageListenerAdapter implements ChatObserver {
    /**
     * Shared instance, so one listener object serves every registration.
     */
    public static final MessageListenerAdapter INSTANCE = new MessageListenerAdapter();

    @Override
    public void onMessageAdded(ChatMessage4 chatMessage4) {
        ConversationTracker conversationTracker = ConversationTracker.INSTANCE;
        List list = ListUtils16.toList(chatMessage4);
        // The id is read first, then the tracker is refreshed, then the states map is read;
        // onMessageDeleted and onConversationUpdated follow the same order.
        Object invoke = conversationTracker.idProvider.invoke();
        conversationTracker.refresh();
        ActivityStatusHolder2 activityStatusHolder2 = conversationTracker.states.get(invoke);
        // No job is launched when the tracker has no holder for the id or the wrapped list is null
        // or empty.
        if (activityStatusHolder2 != null && list != null && !list.isEmpty()) {
            CoroutineLauncher6.launch(activityStatusHolder2.getScope(), null, null, new CombinedSearchContentDeleteJob(activityStatusHolder2, list, null), 3);
        }
    }

    @Override
    public void onObserverRegistered(ChatObserver chatObserver) {
    }

    @Override
    public void onObserverChanged(ChatObserver chatObserver) {
    }

    @Override
    public void onMessageReceived(ChatMessage4 chatMessage4) {
    }

    @Override
    public void onMessageDeleted(String str) {
        ConversationTracker conversationTracker = ConversationTracker.INSTANCE;
        // A null message id returns before the tracker is touched, so refresh does not run for it.
        if (str == null) {
            return;
        }
        Object invoke = conversationTracker.idProvider.invoke();
        conversationTracker.refresh();
        ActivityStatusHolder2 activityStatusHolder2 = conversationTracker.states.get(invoke);
        if (activityStatusHolder2 == null) {
            return;
        }
        // Deletion work runs as a job launched in the holder's scope rather than inside this
        // callback.
        CoroutineLauncher6.launch(activityStatusHolder2.getScope(), null, null, new DeleteMessageContinuation(activityStatusHolder2, str, null), 3);
    }

    @Override
    public void onFeedLoaded(Conversation conversation, int i, ChangeType5 changeType5) {
    }

    @Override
    public void onCustomEvent(int i, String str, List list, Long l) {
    }

    @Override
    public void onItemsRemoved(List<ChatMessage4> list, boolean z) {
    }

    @Override
    public void onLoadResult(List<ChatMessage4> list, ChangeInfo2 changeInfo) {
        // The loaded list is forwarded as given; the change info is not read.
        ConversationTracker.INSTANCE.onMessagesChanged(list);
    }

    @Override
    public void onItemsInserted(List<ChatMessage4> list, int i, AiReplyCallback aiReplyCallback) {
        // The record decision for method id 202377 is taken before the tracker update, and flush
        // runs only after it, so the update falls between them.
        boolean shouldRecord = MethodIDManager.shouldRecord(202377);
        ConversationTracker.INSTANCE.onMessagesChanged(list);
        if (shouldRecord) {
            MethodIDManager.flush();
        }
    }

    @Override
    public void onMessageStatusChanged(ChatMessage4 chatMessage4, int i) {
    }

    @Override
    public void onMessagesLoaded(List<? extends ChatMessage4> list) {
    }

    @Override
    public void onItemsUpdated(List<? extends ChatMessage4> list, List<? extends ChatMessage4> list2) {
        // Only the second list reaches the tracker; the first is not read.
        ConversationTracker.INSTANCE.onMessagesChanged(list2);
    }

    @Override
    public void onMessageTypeChanged(int i, BulletinMetaInfo bulletinMetaInfo, ChatMessage4 chatMessage4) {
        // Single-message callbacks wrap the message in a list, so the tracker takes every change
        // through its one list-based entry point; onMessageUpdated does the same.
        ConversationTracker.INSTANCE.onMessagesChanged(ListUtils16.toList(chatMessage4));
    }

    @Override
    public void onMessageRead(ChatMessage4 chatMessage4) {
    }

    @Override
    public void onMessageUpdated(ChatMessage4 chatMessage, boolean z) {
        ConversationTracker.INSTANCE.onMessagesChanged(ListUtils16.toList(chatMessage));
    }

    @Override
    public void onMessageContentChanged(Conversation conversation, ChatMessage4 chatMessage4, Map<String, List<PropertyItem3>> map, Map<String, List<PropertyItem3>> map2, Long l, Long l2) {
    }

    @Override
    public void onConversationUpdated(Conversation conversation, List<? extends ChatMessage4> list, Map<String, Map<String, String>> map, int i) {
        ConversationTracker conversationTracker = ConversationTracker.INSTANCE;
        Object invoke = conversationTracker.idProvider.invoke();
        conversationTracker.refresh();
        ActivityStatusHolder2 activityStatusHolder2 = conversationTracker.states.get(invoke);
        // Refresh has already run at this point; a missing holder or a null or empty list then
        // skips the launch.
        if (activityStatusHolder2 == null || list == null || list.isEmpty()) {
            return;
        }
        CoroutineLauncher6.launch(activityStatusHolder2.getScope(), null, null, new CombinedSearchContentUpdateJob(activityStatusHolder2, list, null), 3);
    }
}
