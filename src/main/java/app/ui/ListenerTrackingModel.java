/*
 * Wraps a MessageAbility and keeps its own ordered record of each renderer added, while also
 * passing each one to the inner model. clearListeners trims that record to its first entry and
 * detaches each removed renderer from the inner model. removeListener does nothing, so a renderer
 * stays tracked and attached until the next clearListeners. All other calls delegate unchanged.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class ListenerTrackingModel implements MessageAbility {
    /**
     * No locking surrounds this list, and a renderer added twice is recorded twice.
     */
    public final ArrayList<FeedRenderer> listeners;
    public final MessageAbility model;

    public ListenerTrackingModel(MessageAbility messageAbility) {
        this.model = messageAbility;
        this.listeners = new ArrayList<>();
    }

    @Override // app.ui.MessageAbility
    public void clearCache() {
        this.model.clearCache();
    }

    @Override // app.ui.MessageAbility
    public int getPendingCount() {
        return this.model.getPendingCount();
    }

    @Override // app.ui.MessageAbility
    public void pause() {
        this.model.pause();
    }

    @Override // app.ui.MessageAbility
    public boolean isInitialized() {
        return this.model.isInitialized();
    }

    @Override // app.ui.MessageAbility
    public Object load(LoadRequest loadRequest) {
        return this.model.load(loadRequest);
    }

    @Override // app.ui.MessageAbility
    public void addListener(FeedRenderer feedRenderer) {
        this.listeners.add(feedRenderer);
        this.model.addListener(feedRenderer);
    }

    @Override // app.ui.MessageAbility
    public String getConversationId() {
        return this.model.getConversationId();
    }

    @Override // app.ui.MessageAbility
    public void stop() {
        this.model.stop();
    }

    @Override // app.ui.MessageAbility
    public void clearListeners() {
        // Removes every tracked listener except the first one.
        if (this.listeners.size() > 1) {
            // Walks from the last index down to 1, so each removal leaves the indices still to
            // visit unchanged. Example: with four listeners, indices 3, 2 and 1 are removed and
            // index 0 remains; with zero or one listener nothing happens.
            for (int index = ListUtils9.lastIndex(this.listeners); index > 0; index--) {
                // Each removed renderer is detached from the inner model one by one. The renderer
                // at index 0 stays attached, and this method never calls the inner clearListeners.
                FeedRenderer feedRenderer = ListProtector.remove(this.listeners, index);
                this.model.removeListener(feedRenderer);
            }
        }
    }

    @Override // app.ui.MessageAbility
    public Object fetchMessages(SuspendContinuation<? super List<? extends Message2>> continuation) {
        return this.model.fetchMessages(continuation);
    }

    @Override // app.ui.MessageAbility
    public List<Message2> getMessageList() {
        return this.model.getMessageList();
    }

    @Override // app.ui.MessageAbility
    public void resume() {
        this.model.resume();
    }

    @Override // app.ui.MessageAbility
    public Message2 getLastMessage() {
        return this.model.getLastMessage();
    }

    @Override // app.ui.MessageAbility
    public void refresh() {
        this.model.refresh();
    }

    @Override // app.ui.MessageAbility
    public void removeListener(FeedRenderer feedRenderer) {
    }

    @Override // app.ui.MessageAbility
    public Message2 getFirstMessage() {
        return this.model.getFirstMessage();
    }

    @Override // app.ui.MessageAbility
    public void setCursor(long j) {
        this.model.setCursor(j);
    }

    @Override // app.ui.MessageAbility
    public void setPageSize(int i) {
        this.model.setPageSize(i);
    }

    @Override // app.ui.MessageAbility
    public boolean isRemoteSource() {
        return this.model.isRemoteSource();
    }

    @Override // app.ui.MessageAbility
    public boolean hasMore() {
        return this.model.hasMore();
    }
}
