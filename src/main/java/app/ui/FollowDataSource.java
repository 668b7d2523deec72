/*
 * Finds a follow room that has not been shown yet. It first reads the in-memory follow cache, but
 * only while that cache is younger than the given age. Failing that, it parses persisted string
 * and user pairs into rooms. A cached room becomes a FollowRoomItem, and a parsed room becomes a
 * FollowDataItem that can later remove its pair.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public class FollowDataSource extends AbstractGuaranteeSource {
    public static GuaranteeItem findFollowItem(int i) {
        long uptimeMillis = SystemClock.uptimeMillis();
        SkylightCache.refreshCurrentUser();
        FollowCacheData followCacheData = SkylightCache.followCache;
        // Age check in uptime milliseconds: with i = 60000, a cache saved 10000 ms ago is used and
        // one saved 70000 ms ago is not.
        if (followCacheData != null && uptimeMillis - followCacheData.cacheInfo.cacheTime < ((long) i)) {
            List roomList = followCacheData.roomList;
            if (roomList != null) {
                for (Room next : (List<Room>) roomList) {
                    if (!AbstractGuaranteeSource.shownRoomIds.contains(next.getId())) {
                        return new FollowRoomItem(next);
                    }
                }
            }
        }
        // Reached when the cache is missing, stale, empty, or every room in it has already been
        // shown.
        List loadPairs = SkylightCache.loadPairs(i);
        if (loadPairs != null) {
            for (Pair pair : (List<Pair>) loadPairs) {
                if (StringUtils13.isValid((String) pair.getFirst())) {
                    // Parse errors are caught, so one bad pair only moves the loop on to the next
                    // pair.
                    try {
                        Room room = (Room) JsonUtils11.fromJson((String) pair.getFirst(), Room.class);
                        Unit unit;
                        // Rooms with an id of zero or less, and ids already in shownRoomIds, are
                        // skipped.
                        if (room != null && room.getId() > 0) {
                            long id2 = room.getId();
                            if (!AbstractGuaranteeSource.shownRoomIds.contains(id2)) {
                                // Fills in the owner from the pair's user when the parsed room has
                                // none.
                                if (room.getOwner() == null && pair.getSecond() != null) {
                                    room.setOwner((User) pair.getSecond());
                                }
                                return new FollowDataItem(room, pair);
                            }
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        ResultCompat.constructor_impl(unit);
                    } catch (Throwable th) {
                        ResultCompat.constructor_impl(new ResultFailure(th));
                    }
                }
            }
        }
        return null;
    }
}
