/*
 * Applies one landscape load-more response to a FeedListProvider. It stores the returned
 * FeedExtra, filters the items, writes timing and status into the shared params map for reporting,
 * and logs the room ids. It then either appends the rooms after currentIndex or, when nothing came
 * back and no more pages exist, inserts a room with id Long.MIN_VALUE there. It mutates the
 * provider's lists, flags and counters directly, and every path clears isLoadMoreRunning.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.chatroom.bl.enterroomboost.EnterRoomUpdateManager;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import X._01x5;
import X._0FfG;
import X._0zQT;
import kotlin.text.u;

public final class LandscapeFeedsLoadSubscriber<T> implements _0FfG {
    public final String requestFrom;
    public final HashMap<String, Object> params;
    public final FeedListProvider provider;
    /**
     * request_time is SystemClock.elapsedRealtime minus this value, so it must come from that same
     * clock.
     */
    public final long requestStartTime;
    /**
     * New rooms go to currentIndex + 1; for example, 4 places them starting at index 5.
     */
    public final int currentIndex;

    public LandscapeFeedsLoadSubscriber(FeedListProvider feedListProvider, String str, HashMap<String, Object> map, long j, int i) {
        this.provider = feedListProvider;
        this.requestFrom = str;
        this.params = map;
        this.requestStartTime = j;
        this.currentIndex = i;
    }

    @Override
    public final void accept(Object o) {
        TraceSection.begin("DrawRoomListProvider@3742.landscapeFeedsLoad$2$dispose$1");
        ResultWrapper result = (ResultWrapper) o;
        Pair pair = (Pair) result.value;
        // This is stored before any branch, so provider.feedExtra reflects this response even when
        // the items are not applied, and the later hasMore re-check reads this same object.
        this.provider.feedExtra = (FeedExtra) pair.second;
        // When isFirstLoad is false the response items are not applied; only the load-more running
        // flag is cleared.
        if (!this.provider.isFirstLoad.get()) {
            this.provider.isLoadMoreRunning = false;
        } else {
            this.provider.loadMoreCount++;
            List filterAction;
            // Rooms are filtered only when u.LJJIII(requestFrom, "landscape", false) is true;
            // other sources keep the list as is, with null replaced by an empty list.
            if (u.LJJIII(this.requestFrom, "landscape", false)) {
                List<FeedItem> list = (List) pair.first;
                if (list != null) {
                    filterAction = new ArrayList();
                    // Items whose payload is not a Room pass through unchanged; for example, Rooms
                    // with modes 1, 2 and 6 keep the first and the last.
                    for (Object next : list) {
                        FeedRoomItem feedRoomItem = ((FeedItem) next).item;
                        if (feedRoomItem instanceof Room) {
                            Room room = (Room) feedRoomItem;
                            // rooms are kept only in live room mode 1, 4 or 6
                            if (room.liveRoomMode != 1 && room.liveRoomMode != 4 && room.liveRoomMode != 6) {
                                continue;
                            }
                        }
                        filterAction.add(next);
                    }
                } else {
                    filterAction = Collections.emptyList();
                }
            } else {
                filterAction = (List) pair.first;
                if (filterAction == null) {
                    filterAction = Collections.emptyList();
                }
            }
            this.params.put("request_time", Long.valueOf(SystemClock.elapsedRealtime() - this.requestStartTime));
            this.params.put("request_from", this.requestFrom);
            // error_code describes the filtered list: "-123" when it is empty and "0" otherwise,
            // and the same value is kept on provider.errorCode.
            this.provider.errorCode = filterAction.isEmpty() ? "-123" : "0";
            this.params.put("error_code", this.provider.errorCode);
            // Null enter fields are reported as empty strings, so these keys never map to null.
            this.params.put("enter_from_merge", this.provider.enterFromMerge != null ? this.provider.enterFromMerge : "");
            this.params.put("enter_method", this.provider.enterMethod != null ? this.provider.enterMethod : "");
            this.params.put("has_more", Boolean.valueOf(((FeedExtra) pair.second).hasMore));
            FeedRequestReporter.reportLoadMore(this.params);
            List arrayList = new ArrayList(_01x5.LJIJJ(filterAction, 10));
            for (FeedItem room2 : (List<FeedItem>) filterAction) {
                arrayList.add(Long.valueOf(room2.getRoom().getId()));
            }
            StringBuilder builder = StringBuilderCache.acquire().append("onLoadMore Landscape, logId=");
            FeedExtra feedExtra = this.provider.feedExtra;
            Logger.i("DrawRoomListProvider", StringBuilderCache.release(builder.append(feedExtra != null ? feedExtra.getLogPb() : null)
                    .append(", feedNotEmpty=").append(!filterAction.isEmpty()).append(", feedList=")
                    .append(_0zQT.LJJLIIIIJ(arrayList, "｜", null, null, null, 62))));
            // The insertion path needs both an empty filtered list and hasMore false; an empty
            // list with hasMore true takes the append branch and still dispatches supply_fail.
            if (filterAction.isEmpty() && !((FeedExtra) pair.second).hasMore) {
                this.provider.isLoadMoreRunning = false;
                // i is at least 0 whenever currentIndex is -1 or more; a currentIndex of -1
                // inserts at the head.
                int i = this.currentIndex + 1;
                if (i >= 0) {
                    if (!(this.provider.feedExtra == null || this.provider.feedExtra.hasMore)) {
                        // Any existing Long.MIN_VALUE room is removed first. rooms and
                        // enterConfigs then get the new entry at the same index so they stay
                        // parallel, while feedItems only has it appended.
                        this.provider.removeRoomById(-9223372036854775808L, false);
                        Room room3 = new Room();
                        room3.setId(-9223372036854775808L);
                        ListProtector.add(this.provider.rooms, i, room3);
                        ListProtector.add(this.provider.enterConfigs, i, RoomConfigMapper.toConfig(true, room3));
                        FeedItem feedItem = new FeedItem();
                        feedItem.setRoom(room3);
                        if (this.provider.feedItems != null) {
                            this.provider.feedItems.add(feedItem);
                        }
                        this.provider.recordDebugInfo(feedItem, null);
                        // Clearing isFirstLoad makes later responses take the branch that only
                        // resets the running flag.
                        this.provider.isFirstLoad.set(false);
                        this.provider.notifyDataChanged();
                    }
                }
                this.provider.dispatchSwipeResult("supply_fail", false);
            } else {
                FeedListProvider feedListProvider = this.provider;
                String str = result.extraInfo;
                if (str == null) {
                    str = "";
                }
                // mask 64: the last flag takes its default value
                FeedListProvider.appendRoomsWithDefaults(feedListProvider, filterAction, (FeedExtra) pair.second, str, this.currentIndex + 1, false, false, false, 64);
                int i2 = this.provider.instanceHash;
                // The update cache keyed by this provider's instanceHash is dropped after rooms
                // are appended and before listeners are notified.
                EnterRoomUpdateManager.removeCache(i2);
                this.provider.notifyDataChanged();
                // The swipe result follows the filtered list, not hasMore: an empty list gives
                // "supply_fail" with false, and a non-empty one gives an empty reason with true.
                if (filterAction.isEmpty()) {
                    this.provider.dispatchSwipeResult("supply_fail", false);
                } else {
                    this.provider.dispatchSwipeResult("", true);
                }
                this.provider.isLoadMoreRunning = false;
            }
        }
        TraceSection.end("DrawRoomListProvider@3742.landscapeFeedsLoad$2$dispose$1");
    }
}
