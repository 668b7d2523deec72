/*
 * Conversation-list listener, used through one shared instance, that sends created, loaded and
 * updated conversations, and changes of kind 3, to handleGroupChat. For a non-null group chat,
 * that method stores tag status 2 in the shared tag map and launches a task that deletes the
 * conversation's important-message entries on the shared IO scope. Every other callback is empty,
 * so member, list, sync and status events have no effect.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class GroupChatListener implements ConversationListCallback {
    public static final GroupChatListener INSTANCE = new GroupChatListener();

    @Override
    public final void onConversationInserted(IMConversation conversation) {
    }

    @Override
    public final void onMembersAdded(List<ConversationMember> list) {
    }

    @Override
    public final void onMembersRemoved(List<ConversationMember> list) {
    }

    @Override
    public final void onMembersUpdated(List<ConversationMember> list) {
    }

    // Marks a group chat and drops its important-message entry
    public static void handleGroupChat(IMConversation conversation) {
        // Null conversations and those that are not group chats are skipped, so their stored
        // important entries stay in place.
        if (conversation != null && conversation.isGroupChat()) {
            GroupImportantMsgs.tagStates.put(conversation.getConversationId(), new TagStatus(2));
            // The tag map entry is written before the launch, so it is already set when the delete
            // task starts.
            CoroutineLauncher.launch(ImMsgScopeHolder.scope, null, null, new DeleteImportantTypeForConvTask(conversation.getConversationId(), null), 3);
        }
    }

    @Override
    public final int getPriority() {
        // Priority 0 is returned on every call.
        return 0;
    }

    @Override
    public final void onConversationCreated(IMConversation conversation) {
        handleGroupChat(conversation);
    }

    @Override
    public final void onConversationLoaded(IMConversation conversation) {
        handleGroupChat(conversation);
    }

    @Override
    public final void onConversationsLoaded(Map<String, IMConversation> map) {
    }

    @Override
    public final void onConversationChanged(int i, IMConversation conversation) {
        // Only change kind 3 is handled; every other kind is ignored.
        if (i == 3) {
            handleGroupChat(conversation);
        }
    }

    @Override
    public final void onConversationUpdated(IMConversation conversation) {
        handleGroupChat(conversation);
    }

    @Override
    public final void onSyncEvent(ConversationSyncEvent conversationSyncEvent) {
    }

    @Override
    public final void onListChanged(int i, String str, List list) {
    }

    @Override
    public final void onMembersChanged(String str, List<ConversationMember> list) {
    }

    @Override
    public final void onStatusChanged(int i, String str) {
    }
}
