/*
 * Keeps one static HashSet of PlaybackControl listeners. register adds to it and clearAll empties
 * it, with no locking.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public final class RoomEventRegistry {
    public static final Set<PlaybackControl> listeners = new HashSet<>();

    public static void register(PlaybackControl listener) {
        // A listener already in the set is not added again, as judged by its equals and hashCode.
        listeners.add(listener);
    }

    public static void clearAll() {
        listeners.clear();
    }
}
