/*
 * Two concurrent maps keyed by a given string followed by "-1". The update routine compares a room
 * id against a cached entry's expireTime to decide whether to keep or drop that entry.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class RoomEntryCache {
    public static final ConcurrentHashMap<String, RoomEnterResult> entriesByKey = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Long> roomIdsByKey = new ConcurrentHashMap<>();

    public static void updateEntry(long roomId, String value) {
        // Cache key has the form "<value>-1"
        String cacheKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(value).append('-').append(1));

        RoomEnterResult entryResult = entriesByKey.get(cacheKey);
        // A positive id with no entry is recorded in roomIdsByKey. An existing entry is kept when
        // its expireTime is at least the id and dropped otherwise. Example: id 50 against
        // expireTime 40 removes the entry.
        if (roomId > 0) {
            if (entryResult == null) {
                roomIdsByKey.put(cacheKey, roomId);
                return;
            }
            else if (entryResult.expireTime >= roomId) {
                return;
            } else {
                entriesByKey.remove(cacheKey);
                return;
            }
        }
        else if(roomId == 0){
            entriesByKey.remove(cacheKey);
            return;
        } else if (entryResult == null) {
            return;
        } else if (entryResult.expireTime >= roomId) {
            return;
        } else {
            entriesByKey.remove(cacheKey);
            return;
        }
    }
}
