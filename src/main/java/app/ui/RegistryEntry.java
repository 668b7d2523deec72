/*
 * Per-conversation state in MessageModelRegistry: items kept by key in insertion order, plus the
 * change listeners.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RegistryEntry {
    public final Map<String, SortableItem2> itemsByKey = new LinkedHashMap<>();
    public final CopyOnWriteArrayList<MessageChangeListener> listeners = new CopyOnWriteArrayList<>();
}
