/*
 * Caches room lists per RoomChannel, each stamped with an uptime time, and picks a usable room
 * from a fresh entry. The shared static map keeps insertion order, and findRoom only reads it.
 */
package app.ui;


import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import android.os.SystemClock;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class RoomCache {
    /**
     * The Long in each pair is the time the entry was stored, read against
     * SystemClock.uptimeMillis.
     */
    public static final Map<RoomChannel, Pair<Long, List<Room>>> cache = new LinkedHashMap<>();

    // Returns the first cached room with a positive id not in the exclusion set, if the entry is fresh enough
    public static Room findRoom(RoomChannel key, Set exclude, int maxAgeMs) {
        Pair<Long, List<Room>> pair = cache.get(key);
        if (pair == null) {
            return null;
        }
        // Example: stored at 1000, now 4000, maxAgeMs 3000 gives an age of 3000, which counts as
        // stale because of the >= test.
        long age = SystemClock.uptimeMillis() - ((Number)pair.getFirst()).longValue();
        if (age >= (long) maxAgeMs) {
            return null;
        }
        List<Room> rooms = pair.getSecond();
        if (rooms == null) {
            return null;
        }
        for (Room room : rooms) {
            // Rooms are checked in list order, so the first usable room wins, and ids of zero or
            // below are never returned.
            if (!exclude.contains(room.getId()) && room.getId() > 0) {
                return room;
            }
        }
        return null;
    }
}
