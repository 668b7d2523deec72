/*
 * Builds feed requests for a game drawer. Each fetch puts its query parameters into an
 * insertion-ordered map, gets FeedApi through ServiceLocator4, and calls feed with the draw
 * params' feed type. The result is mapped through LiveDrawFunction with 10 for the first page and
 * 11 for later pages. copyConfig carries entry fields from one room config to another, and
 * requestRooms builds its request from the room ids alone.
 */
package app.ui;

import Y.LiveDrawFunction;

import android.util.Pair;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GameDrawerFeedSource implements DataFlowStrategy {
    @Override
    public TimerObservable<ResultWrapper2<Pair<List<FeedItem>, FeedExtra>>> fetchFirstPage(String str, FeedDrawParams feedDrawParams, long j) {
        // The fixed parameters go in before the game extras, so putAll below replaces any that
        // share a key; a count entry in gameLiveExtra would override "16".
        HashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("req_from", "alrelin_game_drawer_inner_sub_feed_loadmore");
        linkedHashMap.put("max_time", String.valueOf(j));
        linkedHashMap.put("room_id", str);
        linkedHashMap.put("count", "16");
        linkedHashMap.put("related_live_tag", feedDrawParams.extraParams.get("related_live_tag"));
        // Extras are merged only when the enter config, its rooms data and the extra map are all
        // non-null; otherwise the request carries just the five keys above.
        if (feedDrawParams.enterConfig != null) {
            EnterRoomConfig.RoomsData roomsData = feedDrawParams.enterConfig.mRoomsData;
            if (roomsData != null) {
                Map map = roomsData.gameLiveExtra;
                if (map != null) {
                    linkedHashMap.putAll(map);
                }
            }
        }
        ServiceLocator4.getInstance();
        return ((FeedApi) ServiceLocator4.getService(FeedApi.class)).feed(
            feedDrawParams.feedType, linkedHashMap
        ).map(new LiveDrawFunction(feedDrawParams, 10));
    }

    @Override
    public TimerObservable<ResultWrapper2<Pair<List<FeedItem>, FeedExtra>>> fetchNextPage(String str, FeedDrawParams feedDrawParams, long j) {
        HashMap linkedHashMap = new LinkedHashMap();
        // Later pages send only req_from, max_time taken from j, and room_id, with no count, tag
        // or game extras.
        linkedHashMap.put("req_from", "drawer_loadmore");
        linkedHashMap.put("max_time", String.valueOf(j));
        linkedHashMap.put("room_id", str);
        ServiceLocator4.getInstance();
        return ((FeedApi) ServiceLocator4.getService(FeedApi.class)).feed(
            feedDrawParams.feedType, linkedHashMap
        ).map(new LiveDrawFunction(feedDrawParams, 11));
    }

    @Override
    public ApiRequest requestRooms(long[] jArr, EnterRoomConfig enterRoomConfig) {
        return RoomRequestFactory.create(jArr);
    }

    @Override
    public void copyConfig(EnterRoomConfig enterRoomConfig, EnterRoomConfig enterRoomConfig2) {
        // Nothing is copied unless both configs are non-null, and both must then have non-null
        // mRoomsData. drawParams and the extra map are shared by reference.
        if (enterRoomConfig != null && enterRoomConfig2 != null) {
            enterRoomConfig2.mRoomsData.enterMethod = enterRoomConfig.mRoomsData.enterMethod;
            enterRoomConfig2.mRoomsData.enterFromMerge = enterRoomConfig.mRoomsData.enterFromMerge;
            enterRoomConfig2.drawParams = enterRoomConfig.drawParams;
            enterRoomConfig2.mRoomsData.gameLiveExtra = enterRoomConfig.mRoomsData.gameLiveExtra;
        }
    }

    @Override
    public void setLoadingMore(EnterRoomConfig enterRoomConfig, boolean z) {
    }
}
