/*
 * Single shared chat observer that reacts to message inserts, list updates, removals, retractions
 * and conversation changes. For each message that passes the important insert or delete trigger
 * check, it first queries the message's conversation with a ConversationResultCallback built with
 * 4. It then launches an insert or delete task for that message on the shared IO scope. A
 * conversation change queries the conversation with a GroupChatCallback, which clears important
 * entries if the conversation is a group chat. All other callbacks are empty.
 */
package app.ui;

import java.util.List;
import java.util.Map;

// Listener that keeps important-message entries in step with message changes
public final class ImportantMsgListener implements ChatObserver {
    public static final ImportantMsgListener INSTANCE = new ImportantMsgListener();

    /**
     * Null messages are ignored. Otherwise the conversation is queried by the message's
     * conversation id and the result goes to a ConversationResultCallback built with 4; nothing is
     * deleted directly in this method.
     */
    public static void deleteImportantType(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        ConversationStoreFactory.getInstance(ImBizType.TIKTOK_SOCIAL_IM).queryByUuid(chatMessage.getConversationId(), new ConversationResultCallback(4));
    }

    @Override
    public final void onMessageStatusChanged(ChatMessage chatMessage, boolean z) {
    }

    @Override
    public final void onCardUpdated(Conversation conversation, List<? extends ChatMessage> list, Map<String, Map<String, String>> map, int i) {
    }

    @Override
    public final void onContentChanged(int i, BulletinMetaInfo metaInfo, ChatMessage chatMessage) {
    }

    @Override
    public final void onListAppended(List<ChatMessage> list, boolean z) {
    }

    @Override
    public final void onListDiff(List<? extends ChatMessage> list, List<? extends ChatMessage> list2) {
    }

    @Override
    public final void onListUpdated(List<ChatMessage> list, int i, AiReplyCallback callback) {
        // A null list is ignored. Each message in a non-null list is checked on its own, so a list
        // holding three trigger messages starts three lookups and three insert tasks.
        if (list != null) {
            for (ChatMessage chatMessage : list) {
                if (GroupMessageUtilsKt.isImportantInsertTrigger(chatMessage)) {
                    deleteImportantType(chatMessage);
                    CoroutineLauncher.launch(ImMsgScopeHolder.scope, null, null, new InsertImportantTypeTask(chatMessage, null), 3);
                }
            }
        }
    }

    @Override
    public final void onLoadResult(List<ChatMessage> list, ChangeInfo changeInfo) {
    }

    @Override
    public final void onLoadStateChanged(Conversation convRef, int i, ChangeType changeType) {
    }

    @Override
    public final void onMessageInserted(ChatMessage chatMessage, int i) {
        // Follows the same per-message path as onListUpdated for a single inserted message; the
        // position argument is not used.
        if (chatMessage == null) {
            return;
        }
        if (GroupMessageUtilsKt.isImportantInsertTrigger(chatMessage)) {
            deleteImportantType(chatMessage);
            CoroutineLauncher.launch(ImMsgScopeHolder.scope, null, null, new InsertImportantTypeTask(chatMessage, null), 3);
        }
    }

    @Override
    public final void onMessageRead(ChatMessage chatMessage) {
    }

    @Override
    public final void onMessageRemoved(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        // Removal and retraction use the delete trigger check and launch a DeleteImportantTypeTask
        // in place of an insert task. Both callbacks are handled the same way.
        if (GroupMessageUtilsKt.isImportantDeleteTrigger(chatMessage)) {
            deleteImportantType(chatMessage);
            CoroutineLauncher.launch(ImMsgScopeHolder.scope, null, null, new DeleteImportantTypeTask(chatMessage, null), 3);
        }
    }

    @Override
    public final void onMessageRetracted(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        if (GroupMessageUtilsKt.isImportantDeleteTrigger(chatMessage)) {
            deleteImportantType(chatMessage);
            CoroutineLauncher.launch(ImMsgScopeHolder.scope, null, null, new DeleteImportantTypeTask(chatMessage, null), 3);
        }
    }

    @Override
    public final void onMessagePropertiesChanged(Conversation conversation, ChatMessage chatMessage, Map<String, List<PropertyItem>> map, Map<String, List<PropertyItem>> map2, Long l, Long l2) {
    }

    @Override
    public final void onMessagesLoaded(List<? extends ChatMessage> list) {
    }

    @Override
    public final void onObserverAdded(ChatObserver observer) {
    }

    @Override
    public final void onObserverRemoved(ChatObserver observer) {
    }

    @Override
    public final void onConversationChanged(String convId) {
        // The changed id is given to GroupChatCallback, which removes entries under that id once
        // the lookup reports a group chat.
        ConversationStoreFactory.getInstance(ImBizType.TIKTOK_SOCIAL_IM).queryByUuid(convId, new GroupChatCallback(convId));
    }

    @Override
    public final void onSynced(int i, String convId, List list, Long l) {
    }
}
