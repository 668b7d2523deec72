/*
 * Process-wide static registry: register appends an ActionCallbacks to the list, even when it is
 * already present, and unregister removes the first equal entry.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class StickerListenerRegistry {
    public static final List<ActionCallbacks> listeners = new ArrayList<>();
    public static ActionCallbacks current = null;

    public static void register(ActionCallbacks callback) {
        listeners.add(callback);
    }

    public static void unregister(ActionCallbacks callback) {
        listeners.remove(callback);
    }
}
