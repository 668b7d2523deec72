/*
 * Fetches game drawer feed pages, using a guessing req_from on the first page and the game_all sub
 * feed on later ones, and backs off when empty responses come too fast. Both fetches first check
 * isRequestLimited, which reads the times that recordEmptyResponse appends. When limited they fail
 * with a "request limit" error instead of calling FeedApi. Results are mapped through
 * LoadMoreDrawAction, which gets this source, the draw params, and 0 or 1.
 */
package app.ui;

import Y.LoadMoreDrawAction;

import android.util.Pair;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;
import java.util.Map;

public final class GuessingFeedSource implements DataFlowStrategy {
    /**
     * Millisecond times of recent empty responses, appended at the end; recordEmptyResponse keeps
     * at most two.
     */
    public final TaskQueue4<Long> recentRequests = new TaskQueue4<>(2);
    /**
     * Both flags start true and make their fetch use the refresh req_from instead of the loadmore
     * one; nothing in this class changes them.
     */
    public boolean refreshGuessing = true;
    public boolean refreshSubFeed = true;

    // Limited while the older of the last two empty responses is at most 30 ms old
    public boolean isRequestLimited() {
        // With fewer than two recorded empty responses, requests are never limited.
        if (this.recentRequests.size() < 2) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        Long firstRequest = this.recentRequests.get(0);

        // For example, with empty responses at 1000 and 1010 ms, a call at 1025 gives 1025 - 1000
        // = 25 and is limited, while a call at 1031 gives 31 and goes through.
        return (currentTime - firstRequest) <= 30L;
    }

    // Keeps the times of the last two empty responses
    public void recordEmptyResponse(BaseListResponse<FeedItem, FeedExtra> baseListResponse) {
        List<FeedItem> list = baseListResponse.data;
        // A null or empty list counts as empty; a non-empty response leaves the times untouched
        // and so does not lift the limit.
        if (list == null || list.isEmpty()) {
            // Dropping the oldest before appending keeps the size at two, so index 0 stays the
            // older of the last two.
            if (this.recentRequests.size() == 2) {
                this.recentRequests.removeFirst();
            }
            this.recentRequests.addLast(System.currentTimeMillis());
        }
    }

    @Override
    public ApiRequest requestRooms(long[] jArr, EnterRoomConfig enterRoomConfig) {
        return RoomRequestFactory.create(jArr);
    }

    @Override
    public TimerObservable<ResultWrapper2<Pair<List<FeedItem>, FeedExtra>>> fetchFirstPage(String str, FeedDrawParams feedDrawParams, long j) {
        if (isRequestLimited()) {
            return TimerObservable.error(new Exception("request limit"));
        }

        String reqFrom = refreshGuessing
            ? "alrelin_game_drawer_inner_guessing_refresh"
            : "alrelin_game_drawer_inner_guessing_loadmore";

        // max_time is fixed at "0", and the room goes under draw_room_id rather than room_id.
        Map<String, String> params = MapUtils5.mutableMapOf(
            new kotlin.Pair<>("req_from", reqFrom),
            new kotlin.Pair<>("max_time", "0"),
            new kotlin.Pair<>("draw_room_id", str)
        );

        ServiceLocator4.getInstance();
        return ((FeedApi) ServiceLocator4.getService(FeedApi.class))
            .feed(feedDrawParams.feedType, params)
            .map(new LoadMoreDrawAction(this, feedDrawParams, 0));
    }

    @Override
    public TimerObservable<ResultWrapper2<Pair<List<FeedItem>, FeedExtra>>> fetchNextPage(String str, FeedDrawParams feedDrawParams, long j) {
        if (isRequestLimited()) {
            return TimerObservable.error(new Exception("request limit"));
        }

        String reqFrom = refreshSubFeed
            ? "alrelin_game_drawer_inner_sub_feed_refresh"
            : "alrelin_game_drawer_inner_sub_feed_loadmore";

        // Same as the first page, but the req_from is chosen by refreshSubFeed and
        // related_live_tag is fixed to game_all.
        Map<String, String> params = MapUtils5.mutableMapOf(
            new kotlin.Pair<>("req_from", reqFrom),
            new kotlin.Pair<>("max_time", "0"),
            new kotlin.Pair<>("draw_room_id", str),
            new kotlin.Pair<>("related_live_tag", "game_all")
        );

        ServiceLocator4.getInstance();
        return ((FeedApi) ServiceLocator4.getService(FeedApi.class))
            .feed(feedDrawParams.feedType, params)
            .map(new LoadMoreDrawAction(this, feedDrawParams, 1));
    }

    @Override
    public void copyConfig(EnterRoomConfig enterRoomConfig2, EnterRoomConfig enterRoomConfig3) {
        // Copies only when both configs are non-null; each must then have non-null mRoomsData, and
        // the gameLiveExtra map is shared, not copied.
        if (enterRoomConfig2 != null && enterRoomConfig3 != null) {
            enterRoomConfig3.mRoomsData.enterMethod = enterRoomConfig2.mRoomsData.enterMethod;
            enterRoomConfig3.mRoomsData.enterFromMerge = enterRoomConfig2.mRoomsData.enterFromMerge;
            enterRoomConfig3.drawParams = enterRoomConfig2.drawParams;
            enterRoomConfig3.mRoomsData.gameLiveExtra = enterRoomConfig2.mRoomsData.gameLiveExtra;
        }
    }

    @Override
    public void setLoadingMore(EnterRoomConfig enterRoomConfig, boolean z) {
    }
}
