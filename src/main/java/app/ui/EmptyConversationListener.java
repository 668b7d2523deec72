/*
 * Ignores every ConversationListCallback event: each handler, from batch results and conversation
 * changes to message lists and sync errors, has an empty body. All overrides are final, so a
 * subclass cannot change any of them and gains only the type.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public class EmptyConversationListener implements ConversationListCallback {
    @Override
    public final void onBatchResult(int i, String str, List list) {
    }

    @Override
    public final void onConversationAdded(Conversation3 conversation3) {
    }

    @Override
    public final void onConversationChanged(Conversation3 conversation3) {
    }

    @Override
    public final void onConversationDeleted(Conversation3 conversation3) {
    }

    @Override
    public final void onConversationRemoved(ConversationSyncEvent conversationSyncEvent) {
    }

    @Override
    public final void onConversationUpdated(Conversation3 conversation3) {
    }

    @Override
    public final void onConversationsLoaded(Map<String, Conversation3> map) {
    }

    @Override
    public final void onMessagesAdded(List<ConversationMember2> list) {
    }

    @Override
    public final void onMessagesLoaded(String str, List<ConversationMember2> list) {
    }

    @Override
    public final void onMessagesRemoved(List<ConversationMember2> list) {
    }

    @Override
    public final void onMessagesUpdated(List<ConversationMember2> list) {
    }

    @Override
    public final void onSyncError(int i, String str) {
    }

    /**
     * Fixed value, since this class keeps no state that could vary it.
     */
    @Override
    public final int getVersion() {
        return 0;
    }
}
