/*
 * Holds pending room keys in insertion order and hands out the earliest one as a (source,
 * sourceDetail) pair.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;

public final class PendingRoomQueue {
    public static final PendingRoomQueue INSTANCE = new PendingRoomQueue();
    public static final Set<RoomKey2> pendingRooms = new LinkedHashSet<>();

    public static final Pair pollPending() {
        Set<RoomKey2> rooms = pendingRooms;
        if (!rooms.isEmpty()) {
            // Takes the first-inserted key and then clears the whole set, so any other pending
            // keys are dropped and a second poll returns null.
            RoomKey2 roomKey = ListUtils17.first(rooms);
            rooms.clear();
            // A null element stored in the set still clears it, but yields null instead of a pair.
            if (roomKey != null) {
                return new Pair<>(roomKey.source, roomKey.sourceDetail);
            }
            return null;
        }
        return null;
    }
}
