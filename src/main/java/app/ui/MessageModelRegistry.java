/*
 * Holds the process-wide map from conversation id to RegistryEntry. ConversationBinder creates
 * these entries and adds itself to their listeners. Item lookups and removals hold the entry's
 * monitor while they touch its item map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageModelRegistry {
    public static final ConcurrentHashMap<String, RegistryEntry> entriesByConversation = new ConcurrentHashMap<>();

    public static SortableItem2 findItem(String str, String str2) {
        SortableItem2 sortableItem2;
        if (str2 == null) {
            return null;
        }
        RegistryEntry registryEntry = entriesByConversation.get(str);
        if (registryEntry == null) {
            return null;
        }
        synchronized (registryEntry) {
            sortableItem2 = registryEntry.itemsByKey.get(str2);
        }
        return sortableItem2;
    }

    public static void removeItem(String str, String str2, boolean z) {
        RegistryEntry registryEntry = entriesByConversation.get(str);
        if (registryEntry == null) {
            return;
        }
        synchronized (registryEntry) {
            // A null key is treated as an empty string here, whereas findItem returns null for a
            // null key.
            if (str2 == null) {
                str2 = "";
            }
            SortableItem2 remove = registryEntry.itemsByKey.remove(str2);
            if (remove == null) {
                return;
            }
            // Listeners are notified inside the synchronized block, so each one runs while this
            // entry is locked, and items with a null message notify no one.
            if (z) {
                for (MessageChangeListener messageChangeListener : registryEntry.listeners) {
                    Message2 message2 = remove.message;
                    if (message2 != null) {
                        messageChangeListener.onMessageSent(message2);
                    }
                }
            }
        }
    }
}
