/*
 * Mutable record of one room lookup: room, cache and source keys, timestamp, pending codes and
 * index; status and retryCount are volatile so writes from one thread are seen on others.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

public final class RoomFetchState {
    public Room room = null;
    public String cacheKey = null;
    public String sourceKey = null;
    public long updatedAt = 0L;
    public volatile int status = 1;
    public volatile int retryCount = 0;
    public List<Integer> pendingCodes = null;
    public int index = -1;

    public RoomFetchState(Object room) {
    }

    public RoomFetchState() {
        this(null);
    }
}
