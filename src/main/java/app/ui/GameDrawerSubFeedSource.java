/*
 * Supplies game drawer requests that start in a game_all sub feed and fall back to the general
 * drawer feed. loadFirstPage and loadRefresh set subFeedMode and call feedSub. In that mode, an
 * empty page or a page with no more data makes appendEndMarker add a type 1005 marker item, force
 * hasMore to true and clear the mode. loadMore then switches from feedSub with the sub feed
 * loadmore key to feed with the cursor and the drawer_loadmore key.
 */
package app.ui;

import Y.ActionConsumer4;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GameDrawerSubFeedSource implements ExploreFeedRequestProvider {

    public boolean subFeedMode = true;

    @Override
    public String getEnterKey() { return "alrelin_game_enter_auto_drawer_sub_feed"; }

    @Override
    public String getRefreshKey() { return "alrelin_game_drawer_sub_feed_refresh"; }

    @Override
    public String getLoadMoreKey() {
        // Matches the key that loadMore sends in each mode.
        return subFeedMode
            ? "alrelin_game_drawer_sub_feed_loadmore"
            : "drawer_loadmore";
    }

    @Override
    public String getUrl() { return FeedUrls.getBaseUrl(); }

    @Override
    public void release() {}

    @Override
    public void appendEndMarker(List<FeedItem> list, FeedExtra extra) {
        if (!subFeedMode) return;
        // The cast requires an ArrayList, so any other List type throws ClassCastException.
        ArrayList<FeedItem> items = (ArrayList<FeedItem>) list;
        if (items.isEmpty() || !extra.hasMore) {
            // Closes the sub feed with a marker item and keeps paging into the general drawer feed
            FeedItem endMarker = new FeedItem();
            endMarker.type = 1005;
            endMarker.setRoom(new Room());
            items.add(endMarker);
            extra.hasMore = true;
            // Once cleared, the mode is set again only by a first-page load or a refresh.
            subFeedMode = false;
        }
    }

    @Override
    public Observable<BaseListResponse<FeedItem, FeedExtra>> loadFirstPage(
            long limit, long pageIndex, Map<String, String> params) {
        subFeedMode = true;
        return ServiceLocator.getInstance()
            .getService(FeedApi.class)
            .feedSub(FeedUrls.getBaseUrl(), 0L, getEnterKey(), pageIndex, "1111008", "game_all", limit, params)
            .map(new ActionConsumer4(this, 167));
    }

    @Override
    public Observable<BaseListResponse<FeedItem, FeedExtra>> loadRefresh(
            long limit, long pageIndex, Map<String, String> params) {
        subFeedMode = true;
        return ServiceLocator.getInstance()
            .getService(FeedApi.class)
            .feedSub(FeedUrls.getBaseUrl(), 0L, "alrelin_game_drawer_sub_feed_refresh", pageIndex, "1111008", "game_all",
                limit, params)
            .map(new ActionConsumer4(this, 168));
    }

    @Override
    public Observable loadMore(
            Map params, long cursor, long limit, long pageIndex) {
        if (subFeedMode) {
            // Unlike the first-page and refresh calls, this response is not mapped through
            // ActionConsumer4, and the call sends pageIndex rather than the cursor.
            return ServiceLocator.getInstance()
                .getService(FeedApi.class)
                .feedSub(FeedUrls.getBaseUrl(), 0L, "alrelin_game_drawer_sub_feed_loadmore", pageIndex, "1111008",
                    "game_all", limit, params);
        }
        // The general feed call passes the cursor and no pageIndex, so paging here follows the
        // cursor the caller supplies.
        return ServiceLocator.getInstance()
            .getService(FeedApi.class)
            .feed(FeedUrls.getBaseUrl(), cursor, "drawer_loadmore", limit, params);
    }
}
