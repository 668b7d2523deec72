/*
 * Supplies the linked-room feed. The first page needs no request, and only later pages query
 * FeedApi, using req_from live_chain_loadmore, max_time from j and the room id. Those results are
 * mapped through LiveDrawFunction with 0. setLoadingMore tags the rooms data with entry strings
 * that depend on whether more is being loaded, and copyConfig copies nothing.
 */
package app.ui;

import Y.LiveDrawFunction;

import android.util.Pair;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class LinkedRoomFeedSource implements DataFlowStrategy {
    // The first page is always empty
    @Override
    public TimerObservable<ResultWrapper2<Pair<List<FeedItem>, FeedExtra>>> fetchFirstPage(String str, FeedDrawParams feedDrawParams, long j) {
        // The result is wrapped directly in an ObservableDataAdapter with a new FeedExtra, and the
        // other ResultWrapper2 fields stay null.
        return new ObservableDataAdapter<>(ObservableData.of(new ResultWrapper2(Pair.create(Collections.emptyList(), new FeedExtra()), null, null, null, null, null)));
    }

    @Override
    public TimerObservable<ResultWrapper2<Pair<List<FeedItem>, FeedExtra>>> fetchNextPage(String str, FeedDrawParams feedDrawParams, long j) {
        HashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("req_from", "live_chain_loadmore");
        linkedHashMap.put("max_time", String.valueOf(j));
        linkedHashMap.put("room_id", str);
        ServiceLocator4.getInstance();
        return ((FeedApi) ServiceLocator4.getService(FeedApi.class)).feed(
            feedDrawParams.feedType, linkedHashMap
        ).map(new LiveDrawFunction(feedDrawParams, 0));
    }

    @Override
    public ApiRequest requestRooms(long[] jArr, EnterRoomConfig enterRoomConfig) {
        return RoomRequestFactory.create(jArr);
    }

    @Override
    public void copyConfig(EnterRoomConfig enterRoomConfig, EnterRoomConfig enterRoomConfig2) {
    }

    @Override
    public void setLoadingMore(EnterRoomConfig enterRoomConfig, boolean z) {
        EnterRoomConfig.RoomsData roomsData;
        // Load-more entries get enterFromMerge linked_room_load_more with method live_anchor;
        // other entries get enterFromMerge live_anchor with method link_live_head. enterRoomConfig
        // must be non-null, and a null mRoomsData leaves it unchanged.
        if (z) {
            roomsData = enterRoomConfig.mRoomsData;
            if (roomsData != null) {
                roomsData.enterFromMerge = "linked_room_load_more";
                roomsData.enterMethod = "live_anchor";
            }
        } else {
            roomsData = enterRoomConfig.mRoomsData;
            if (roomsData != null) {
                roomsData.enterFromMerge = "live_anchor";
                roomsData.enterMethod = "link_live_head";
            }
        }
    }
}
