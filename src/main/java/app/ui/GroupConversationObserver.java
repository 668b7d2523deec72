/*
 * Conversation list listener that acts only when a conversation is added. If that conversation is
 * a temporary group chat, its id is passed to SceneRestoreManager.markGroupCreated. Every other
 * event callback has an empty body, and the priority is a constant 0.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class GroupConversationObserver implements ConversationListCallback {

    @Override
    public final void onConversationAdded(Conversation conversation) {
        Conversation it = conversation;
        // The null check comes first, so a null conversation is ignored instead of failing on
        // isTemp(); non-temp and non-group conversations are skipped too.
        if (it != null && it.isTemp() && it.isGroupChat()) {
            SceneRestoreManager manager = SceneRestoreManager.INSTANCE;
            String conversationId = it.getConversationId();
            manager.markGroupCreated(conversationId);
        }
    }

    @Override
    public final void onConversationChanged(Conversation conversation) {
    }

    @Override
    public final void onConversationDeleted(Conversation conversation) {
    }

    @Override
    public final void onConversationSynced(ConversationSyncEvent conversationSyncEvent) {
    }

    @Override
    public final void onConversationUpdated(Conversation conversation) {
    }

    @Override
    public final void onConversationStatusChanged(int i, Conversation conversation) {
    }

    @Override
    public final void onConversationsLoaded(Map<String, Conversation> map) {
    }

    @Override
    public final void onErrorReceived(int i, String s) {
    }

    @Override
    public final void onMembersAdded(List<ConversationMember> list) {
    }

    @Override
    public final void onMembersChanged(String s, List<ConversationMember> list) {
    }

    @Override
    public final void onMembersRemoved(List<ConversationMember> list) {
    }

    @Override
    public final void onMembersUpdated(List<ConversationMember> list) {
    }

    @Override
    public final void onPageLoaded(int i, String s, List list) {
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}
