/*
 * Handles a successful server update response. It logs the item count and each item's live room id
 * and writes the request id into the shared params map. For a non-empty result it asks the manager
 * to replace deleted cards in the held feed list with the new items; otherwise it reports step 7
 * and an update error.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.LiveAwemeData;
import com.ss.android.ugc.aweme.feed.LiveAwemeList;
import com.ss.android.ugc.aweme.feed.LogPb;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LiveServerUpdateCallback<T> implements Consumer {
    public final Map<String, String> params;
    public final LiveCardUpdateManager manager;
    /**
     * The feed list whose current items and server-deleted live rooms are read when the response
     * arrives, not when this callback is built.
     */
    public final FeedItemList feedList;

    public LiveServerUpdateCallback(Map<String, String> map, LiveCardUpdateManager manager, FeedItemList list) {
        this.params = map;
        this.manager = manager;
        this.feedList = list;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LiveCardUpdateManager@5748.handleServerUpdate$1");
        LiveAwemeData it$iv = (LiveAwemeData) t;
        Map<String, String> map = this.params;
        LiveCardUpdateManager updateManager = this.manager;
        FeedItemList feedItemList = this.feedList;

        List<Aweme> items;
        LogPb logPb;
        List<Aweme> list;
        List<Long> list2;


        StringBuilder sb = new StringBuilder();
        sb.append("hotUpdate: success ");
        LiveAwemeList liveAwemeList = it$iv.data;
        if (liveAwemeList == null || (items = liveAwemeList.items) == null) {
            list = null;
        } else {
            list = items;
        }

        // A missing list appends null; two items log as 'hotUpdate: success 2' followed by two
        // spaces and the ids.
        sb.append(list != null ? list.size() : null);
        sb.append("  ");
        LiveAwemeList liveAwemeList2 = it$iv.data;
        if (liveAwemeList2 == null || (items = liveAwemeList2.items) == null) {
            list2 = null;
        } else {
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
            for (Aweme aweme : items) {
                LiveRoomStruct liveRoomStruct = AwemeLiveHelper.getLiveRoom(aweme);
                // Items without a live room log null in their slot, for example [11, null] for one
                // room with id 11 and one item without a room.
                arrayList.add(liveRoomStruct != null ? Long.valueOf(liveRoomStruct.id) : null);
            }
            list2 = arrayList;
        }
        sb.append(list2);
        AppLogger.log("LiveCardUpdateManager", sb.toString());
        LiveAwemeList liveAwemeList3 = it$iv.data;
        String requestId = null;
        if (liveAwemeList3 != null && (logPb = liveAwemeList3.logPb) != null) {
            requestId = logPb.imprId;
        }
        // Put before branching, so request_id may be null in the map for both the success and the
        // error reports.
        map.put("request_id", requestId);
        LiveAwemeList liveAwemeList4 = it$iv.data;
        if (liveAwemeList4 != null && (items = liveAwemeList4.items) != null && (!items.isEmpty())) {
            HotUpdateReporter.INSTANCE.getClass();
            HotUpdateReporter.reportStep(6, map);
            List<Aweme> itemsList = feedItemList.getItems();
            if (itemsList == null) {
                // A null item list becomes EmptyList.INSTANCE, so replaceDeletedCards always
                // receives a list.
                itemsList = EmptyList.INSTANCE;
            }
            // Arguments in order: current feed items, deleted live rooms from the server info, the
            // new items, the params map and the request id.
            updateManager.replaceDeletedCards(itemsList, feedItemList.serverDeletedLiveInfo.getDeletedLiveRooms(), items, map, requestId);
            HotUpdateReporter.reportItems(items, map);
        } else {
            HotUpdateReporter.INSTANCE.getClass();
            HotUpdateReporter.reportStep(7, map);
            updateManager.getClass();
            LiveCardUpdateManager.reportUpdateError(7, map);
        }
        TraceLogger.end("LiveCardUpdateManager@5748.handleServerUpdate$1");
    }
}
