/*
 * Wraps a MessageModel so observers can attach to one ObserverRegistry, built with
 * EmptyStreakCallbacks, that the constructor subscribes to the delegate. Every other call returns
 * whatever the delegate returns, so paging, cursor, lifecycle and cache behaviour are the
 * delegate's own.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All calls go straight to the delegate, except addListener, which adds to the registry the
 * delegate notifies. removeListener also removes from that registry.
 */
public final class ListenerForwardingRepository implements MessageModel {
    public final MessageModel delegate;
    /**
     * The wrapper writes this registry's listeners list while the delegate holds the registry as
     * one of its own listeners.
     */
    public final ObserverRegistry registry;

    public ListenerForwardingRepository(@NonNull MessageModel delegate) {
        this.delegate = delegate;
        this.registry = new ObserverRegistry(new EmptyStreakCallbacks());
        // This single registration is the only link from the delegate to the registry, so later
        // addListener calls need no further call on the delegate.
        delegate.addListener(this.registry);
    }

    /**
     * The cast expects the registry's list to be a CopyOnWriteArrayList, which accepts null and
     * duplicates, so adding a listener twice stores it twice.
     */
    @Override
    public void addListener(@Nullable ChatObserver listener) {
        ((CopyOnWriteArrayList) this.registry.listeners).add(listener);
    }

    @Nullable
    @Override
    public Object applyDefaultSelected(DefaultSelection selection) {
        return this.delegate.applyDefaultSelected(selection);
    }

    @Override
    public void setCursor(long value) {
        this.delegate.setCursor(value);
    }

    @Nullable
    @Override
    public Object fetchMessages(@NonNull Continuation<? super List<? extends ImMessage>> view) {
        return this.delegate.fetchMessages(view);
    }

    @Override
    public List<ImMessage> getMessageList() {
        return this.delegate.getMessageList();
    }

    @Override
    public void clearCache() {
        this.delegate.clearCache();
    }

    @Override
    public boolean hasMore() {
        return this.delegate.hasMore();
    }

    /**
     * Removal goes to the registry that addListener fills, and to the delegate.
     */
    @Override
    public void removeListener(@Nullable ChatObserver id) {
        ((CopyOnWriteArrayList) this.registry.listeners).remove(id);
        // CopyOnWriteArrayList.remove drops only the first match, so a listener added twice stays
        // once in the registry; the delegate is asked to remove it as well.
        this.delegate.removeListener(id);
    }

    @Override
    public ImMessage getFirstMessage() {
        return this.delegate.getFirstMessage();
    }

    @Override
    public void setPageSize(int size) {
        this.delegate.setPageSize(size);
    }

    @Override
    public void clearListeners() {
        // Goes only to the delegate; entries in the registry's list are left in place.
        this.delegate.clearListeners();
    }

    @Override
    public ImMessage getLastMessage() {
        return this.delegate.getLastMessage();
    }

    @Override
    public boolean isRemoteSource() {
        return this.delegate.isRemoteSource();
    }

    @Override
    public void pause() {
        this.delegate.pause();
    }

    @Override
    public boolean isInitialized() {
        return this.delegate.isInitialized();
    }

    @Override
    public int getPendingCount() {
        return this.delegate.getPendingCount();
    }

    @Override
    public String getConversationId() {
        return this.delegate.getConversationId();
    }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public void resume() {
        this.delegate.resume();
    }

    @Override
    public void stop() {
        this.delegate.stop();
    }
}
