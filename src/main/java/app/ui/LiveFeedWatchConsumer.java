/*
 * Handles the result of a live feed load for the bottom-bar entry and opens a room through
 * LiveWatcher. The input is a Pair of feed items and FeedExtra. With no items it shows a toast and
 * enters a placeholder room. Otherwise it builds an EnterRoomConfig from the first item and copies
 * in flare, freshness, feed URL, room ids, debug info and paging data. It then reports a click
 * event and calls watchLive. The feed URL is read from its ValueBox when accept runs.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.model.FlareInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class LiveFeedWatchConsumer<T> implements Consumer2 {
    public final String enterMethod;
    public final String sourceName;
    public final LiveWatcher liveWatcher;
    public final Context context;
    public final ValueBox<String> feedUrlRef;
    public final long loadDuration;
    public final Map<String, String> gameLiveExtra;

    public LiveFeedWatchConsumer(String sourceName,
                          LiveWatcher liveWatcher, Context context, ValueBox valueBox, long loadDuration,
                          Map map) {
        this.sourceName = sourceName;
        // enterMethod is fixed to live_bottom_bar and is not taken from the caller; the log map
        // below writes the same literal.
        this.enterMethod = "live_bottom_bar";
        this.liveWatcher = liveWatcher;
        this.context = context;
        this.feedUrlRef = valueBox;
        this.loadDuration = loadDuration;
        this.gameLiveExtra = map;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin(
                "LiveWatcherUtils@1ee2.watchLive$2");
        // obj must be a Pair whose first value is a List of FeedItem or null and whose second
        // value is a FeedExtra; other types fail with ClassCastException.
        Pair pair = (Pair) obj;
        Collection collection = (Collection) pair.getFirst();
        if (collection == null || collection.isEmpty()) {
            // No feed came back: enter a placeholder room instead
            Logger26.warn("LiveWatcherUtils", "response is null: watch fake live");
            // -4L goes to EnterRoomConfigFactory.create with the source name and the fixed enter
            // method; the toast is shown before the room is entered.
            EnterRoomConfig fakeConfig = EnterRoomConfigFactory.create(
                    -4L, sourceName,
                    enterMethod);
            ToastUtils.show(
                    ResourceUtils4.getStringResource(R.string.n4b));
            liveWatcher.watchLive(context, fakeConfig);
        } else {
            List list = (List) pair.getFirst();
            FeedExtra feedExtra = (FeedExtra) pair.getSecond();
            // The box is read here, so a URL stored in it after this consumer was built is still
            // used.
            String feedUrl = this.feedUrlRef.element;
            long duration = this.loadDuration;
            String method = this.enterMethod;
            String feedDetailSourceName = this.sourceName;
            if (list != null && !list.isEmpty()) {
                FeedItem liveItem =
                        (FeedItem) ListProtector.get(list,
                                0);
                // isRecommendCard later sets enterFromMergeRecommend: pop_card when true, null
                // when false.
                boolean isRecommendCard = ((FeedItem) ListProtector.get(list,
                        0)).isRecommendCard;
                FeedRoomItem feedRoomItem = liveItem.item;
                Room room = null;
                // room stays null when the first item holds another FeedRoomItem type;
                // fillRoomConfig then receives null, and hasCommerceGoods becomes null.
                if (feedRoomItem instanceof Room) {
                    room = (Room) feedRoomItem;
                }
                EnterRoomConfig enterRoomConfig = new EnterRoomConfig();
                EnterRoomConfigFiller.fillRoomConfig(
                        room, enterRoomConfig);
                // The writes to roomsData from here up to the loop each check for a null
                // mRoomsData.
                EnterRoomConfig.RoomsData roomsData = enterRoomConfig.mRoomsData;
                if (roomsData != null) {
                    roomsData.hasCommerceGoods = room != null ? Boolean.valueOf(room.hasCommerceGoods) : null;
                }
                if (roomsData != null) {
                    boolean showFlare;
                    // Without flare info, isShowFlare is false and flareTaskId is null.
                    FlareInfo flareInfo = liveItem.flareInfo;
                    if (flareInfo != null) {
                        showFlare = flareInfo.isFlare;
                    } else {
                        showFlare = false;
                    }
                    roomsData.isShowFlare = showFlare;
                }
                if (roomsData != null) {
                    String flareTaskId;
                    FlareInfo flareInfo2 = liveItem.flareInfo;
                    if (flareInfo2 != null) {
                        flareTaskId = flareInfo2.taskId;
                    } else {
                        flareTaskId = null;
                    }
                    roomsData.flareTaskId = flareTaskId;
                }
                if (roomsData != null) {
                    roomsData.isFresh = liveItem.isFresh;
                }
                if (roomsData != null) {
                    roomsData.feedUrl = feedUrl;
                }
                if (roomsData != null) {
                    roomsData.fromNewStyle = true;
                }
                if (roomsData != null) {
                    roomsData.windowMode = "full_screen";
                }
                EnterRoomConfig.LogData logData = enterRoomConfig.mLogData;
                if (logData != null) {
                    logData.loadDuration = duration;
                }
                if (roomsData != null) {
                    roomsData.enterFromMerge = feedDetailSourceName;
                }
                if (roomsData != null) {
                    roomsData.enterMethod = method;
                }
                if (roomsData != null) {
                    String recommendSource;
                    if (isRecommendCard) {
                        recommendSource = "pop_card";
                    } else {
                        recommendSource = null;
                    }
                    roomsData.enterFromMergeRecommend = recommendSource;
                }
                if (roomsData != null) {
                    // One slot per list item, so index i matches list position i.
                    roomsData.roomIds = new long[list.size()];
                }
                if (roomsData != null) {
                    roomsData.position = 0;
                }
                // Maps each room id to its item's debug string and becomes roomsData.debugInfos.
                HashMap<Long, String> debugInfos = new HashMap<>();
                int size = list.size();
                // Items without debugInfo are skipped, and items without a room keep a room id of
                // 0. If room ids repeat, the later debugInfo replaces the earlier one.
                for (int i = 0; i < size; i++) {
                    if (((FeedItem) ListProtector.get(list, i)).getRoom() == null) {
                        continue;
                    }
                    if (roomsData != null) {
                        long[] roomIds = roomsData.roomIds;
                        if (roomIds != null) {
                            roomIds[i] = ((FeedItem) ListProtector.get(list, i)).getRoom().getId();
                        }
                    }
                    Long id = ((FeedItem) ListProtector.get(list, i)).getRoom().getId();
                    String debugInfo = ((FeedItem) ListProtector.get(list, i)).debugInfo;
                    if (debugInfo != null) {
                        debugInfos.put(id, debugInfo);
                    }
                }
                roomsData.debugInfos = debugInfos;
                // Paging values are copied unchanged from the FeedExtra into the config.
                roomsData.oceanReqInfo = feedExtra.oceanReqInfo;
                roomsData.hasMoreExtra = feedExtra.hasMore;
                roomsData.maxTimeExtra = feedExtra.maxTime;
                roomsData.unReadIdExtra = feedExtra.unreadExtra;
                EnterRoomConfig.TimeStamp timeStamp = roomsData.timeStamps;
                if (timeStamp != null) {
                    // The load duration is written to this timestamp field as well as to
                    // logData.loadDuration.
                    timeStamp.enterRoomStarTimeReal = duration;
                }
                roomsData.enterRoomScene = "outside_with_feed";
                // This uses item.getId() of the first item, so roomId is set even when that item
                // is not a Room.
                roomsData.roomId = ((FeedItem) ListProtector.get((List) pair.getFirst(),
                        0)).item.getId();
                // followStatus is set only when the room, its owner and the owner's follow info
                // all exist; otherwise it is left untouched.
                if (!(liveItem.getRoom() == null || liveItem.getRoom().getOwner() == null || liveItem.getRoom().getOwner().getFollowInfo() == null)) {
                    enterRoomConfig.mRoomsData.followStatus = String.valueOf(liveItem.getRoom().getOwner().getFollowInfo().getFollowStatus());
                }
                roomsData.gameLiveExtra = this.gameLiveExtra;
                roomsData.enterType = "click";
                // The fixed keys go in first, so an entry in gameLiveExtra with the same key, such
                // as action_type, replaces them. A null room gives a null room_id.
                HashMap<String, String> logMap = new HashMap<>();
                logMap.put("enter_from_merge", feedDetailSourceName);
                logMap.put("enter_method", "live_bottom_bar");
                logMap.put("action_type", "click");
                Room room2 = liveItem.getRoom();
                logMap.put("room_id", room2 != null ? room2.getIdStr() : null);
                if (this.gameLiveExtra != null) {
                    logMap.putAll(this.gameLiveExtra);
                }
                // A log map that is already present is kept; only an empty slot gets one built
                // from logMap.
                if (enterRoomConfig.mLogData.singleRoomLogMap == null) {
                    enterRoomConfig.mLogData.singleRoomLogMap = EnterRoomConfigFactory.createWithLog(logMap);
                }
                // The event is reported with the merged map before the room is entered.
                EventReporter8.report(logMap);
                liveWatcher.watchLive(context, enterRoomConfig);
            }
        }
        TraceLogger.end(
                "LiveWatcherUtils@1ee2.watchLive$2");
    }
}
