/*
 * IMessageRefreshManager whose four methods each pass the call straight to its own
 * ConversationRefreshManager, so callers of INSTANCE all share one callback map.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager;

import java.util.List;

public final class ConversationRefreshDelegate implements IMessageRefreshManager {
    public static final ConversationRefreshDelegate INSTANCE = new ConversationRefreshDelegate();
    /**
     * Owned per delegate instance; another delegate would hold a separate map.
     */
    public final ConversationRefreshManager manager = new ConversationRefreshManager();

    @Override
    public final void addMessages(String conversationId, List<? extends Message> messages) {
        manager.addMessages(conversationId, messages);
    }

    @Override
    public final void refresh(String conversationId) {
        manager.refresh(conversationId);
    }

    @Override
    public final void updateMessages(String conversationId, List<? extends Message> messages) {
        manager.updateMessages(conversationId, messages);
    }

    @Override
    public final void forceRefreshMessage(Message message) {
        manager.forceRefreshMessage(message);
    }
}
