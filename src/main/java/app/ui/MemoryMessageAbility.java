package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An in-memory {@link MessageModel} whose messages come from the
 * {@link IMSaasHostOfflineDebugService}. Loading, paging and lifecycle hooks are no-ops;
 * {@link #refresh} hands the current message list to every registered observer.
 */
public final class MemoryMessageAbility implements MessageModel {

    public static final int INITIAL_CURSOR = 0;

    public final Conversation3 conversation;
    public int pageSize;
    /**
     * A LinkedHashSet keeps one entry per observer and notifies in the order observers were added.
     */
    public final Set<ChatObserver> listeners;

    public MemoryMessageAbility(final Conversation3 conversation) {
        this.conversation = conversation;
        // Stays at 100 until setPageSize, and getPendingCount returns it.
        this.pageSize = 100;
        this.listeners = new LinkedHashSet<ChatObserver>();
    }

    @Override
    public void addListener(final ChatObserver observer) {
        this.listeners.add(observer);
    }

    @Override
    public void removeListener(final ChatObserver observer) {
        this.listeners.remove(observer);
    }

    @Override
    public void setPageSize(final int size) {
        this.pageSize = size;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public Object loadMessages(final Continuation<? super List<? extends ChatMessage>> continuation) {
        return EmptyList2.INSTANCE;
    }

    @Override
    public Object loadPage(final LoadRequest payload) {
        return EmptyList2.INSTANCE;
    }

    @Override
    public ChatMessage getLastMessage() {
        return null;
    }

    @Override
    public ChatMessage getFirstMessage() {
        return null;
    }

    @Override
    public int getPendingCount() {
        // This is the page size, not a count of pending messages.
        return this.pageSize;
    }

    @Override
    public String getConversationId() {
        return this.conversation.getConversationId();
    }

    @Override
    public boolean isRemoteSource() {
        return true;
    }

    /**
     * Reports the current message list to every observer as a query result with status 1,
     * each time as a fresh copy.
     */
    @Override
    public void refresh() {
        for (ChatObserver observer : this.listeners) {
            // The list is fetched again for each observer. A listener that adds or removes
            // listeners during this loop causes a ConcurrentModificationException.
            List<ChatMessage> messages = this.getMessageList();
            // Each observer gets its own copy, so changes by one observer do not reach the others.
            observer.onQueryResult(1, null, new ArrayList<ChatMessage>(messages), null);
        }
    }

    /** Messages from the offline debug service, or an empty list when it has none. */
    @Override
    public List<ChatMessage> getMessageList() {
        IMSaasHostOfflineDebugService service = OfflineDebugHelper.getService();
        List result;
        if (service != null) {
            // The current listener set is passed to the service along with the conversation id.
            result = service.getOfflineMessages(this.getConversationId(), this.listeners);
            if (result != null) {
                return result;
            }
        }
        // Used when the service is absent or returns null.
        result = EmptyList2.INSTANCE;
        return result;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void stop() {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void setSyncTime(final long syncTime) {}

    @Override
    public void clearCache() {
    }

    @Override
    public void clearListeners() {
        // After this, refresh notifies no one until observers are added again.
        this.listeners.clear();
    }
}
