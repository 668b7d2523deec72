/*
 * Links one conversation's shared registry entry to a FeedRenderer. register stores the renderer
 * and adds this binder to the RegistryEntry listeners in MessageModelRegistry, creating the entry
 * if needed. unregister clears the renderer and detaches the binder again. Registry events reach
 * the renderer as a one-message addition on insert and as a removal on send. Events that arrive
 * while no renderer is set are dropped.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConversationBinder implements ModelBinder, MessageChangeListener {
    public final String conversationId;
    public FeedRenderer renderer;

    public ConversationBinder(String str) {
        this.conversationId = str;
    }

    @Override // app.ui.ModelBinder
    public void refresh() {
    }

    @Override // app.ui.ModelBinder
    public void register(FeedRenderer feedRenderer) {
        this.renderer = feedRenderer;
        String str = this.conversationId;
        ConcurrentHashMap<String, RegistryEntry> concurrentHashMap = MessageModelRegistry.entriesByConversation;
        RegistryEntry registryEntry = concurrentHashMap.get(str);
        if (registryEntry == null) {
            registryEntry = new RegistryEntry();
            // putIfAbsent settles a race with another thread creating the same entry: if that
            // thread won, its entry is used, so both binders share one listener list.
            RegistryEntry putIfAbsent = concurrentHashMap.putIfAbsent(str, registryEntry);
            if (putIfAbsent != null) {
                registryEntry = putIfAbsent;
            }
        }
        // The contains check stops a repeated register from adding this binder twice.
        if (!registryEntry.listeners.contains(this)) {
            registryEntry.listeners.add(this);
        }
    }

    @Override // app.ui.ModelBinder
    public void unregister() {
        this.renderer = null;
        // Removes only this binder from the conversation entry. The entry, with its items, leaves
        // the registry once no other listener holds it.
        RegistryEntry remove = MessageModelRegistry.entriesByConversation.get(this.conversationId);
        if (remove != null) {
            remove.listeners.remove(this);
            if (remove.listeners.isEmpty()) {
                MessageModelRegistry.entriesByConversation.remove(this.conversationId, remove);
            }
        }
    }

    @Override // app.ui.MessageChangeListener
    public void onMessageInserted(Message2 message2) {
        // The field is read once into a local, so an unregister on another thread cannot null it
        // between the check and the call.
        FeedRenderer feedRenderer = this.renderer;
        if (feedRenderer != null) {
            feedRenderer.onMessagesAdded(new CardUpdateEvent("fake message"), ListUtils9.listOf(new Message2[]{message2}), null, -1);
        }
    }

    @Override // app.ui.MessageChangeListener
    public void onMessageSent(Message2 message2) {
        FeedRenderer feedRenderer = this.renderer;
        if (feedRenderer != null) {
            feedRenderer.onMessageRemoved(message2);
        }
    }
}
