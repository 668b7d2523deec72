/*
 * Supplies game drawer drops requests in two phases, same-title drops first and then other-title
 * drops. loadFirstPage and loadRefresh reset both flags and request the same-title refresh key. In
 * the same-title phase, an empty page or a page with no more data makes appendEndMarker add a type
 * 1005 marker item, force hasMore to true and end that phase. loadMore then picks its key from the
 * flags: same-title loadmore, then one other-title refresh, then other-title loadmore.
 */
package app.ui;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GameDrawerDropsSource implements ExploreFeedRequestProvider {

    public boolean sameTitleMode = true;
    public boolean firstPage = true;
    /**
     * Holds the key most recently sent by loadMore; it starts empty and a refresh does not reset
     * it.
     */
    public String currentKey = "";

    @Override
    public String getEnterKey() { return "alrelin_game_drawer_same_title_drops_refresh"; }

    @Override
    public String getRefreshKey() { return "alrelin_game_drawer_same_title_drops_refresh"; }

    @Override
    public String getLoadMoreKey() { return "alrelin_game_drawer_same_title_drops_loadmore"; }

    @Override
    public String getUrl() { return FeedUrls.getBaseUrl(); }

    @Override
    public void release() {}

    @Override
    public void appendEndMarker(List<FeedItem> list, FeedExtra extra) {
        if (!sameTitleMode) return;
        // The cast requires an ArrayList, so any other List type throws ClassCastException.
        ArrayList<FeedItem> items = (ArrayList<FeedItem>) list;
        if (items.isEmpty() || !extra.hasMore) {
            // Closes the same-title section with a marker item and keeps paging into other titles
            FeedItem endMarker = new FeedItem();
            endMarker.type = 1005;
            endMarker.setRoom(new Room());
            items.add(endMarker);
            // Forcing hasMore to true keeps the list requesting pages after the same-title section
            // ends.
            extra.hasMore = true;
            sameTitleMode = false;
        }
    }

    @Override
    public Observable<BaseListResponse<FeedItem, FeedExtra>> loadFirstPage(
            long limit, long pageIndex, Map<String, String> params) {
        sameTitleMode = true;
        firstPage = true;
        return ServiceLocator.getInstance()
            .getService(FeedApi.class)
            .drawerDropsFeed(FeedUrls.getBaseUrl(), 0L, getRefreshKey(), "1111003", limit, pageIndex, params);
    }

    @Override
    public Observable<BaseListResponse<FeedItem, FeedExtra>> loadRefresh(
            long limit, long pageIndex, Map<String, String> params) {
        sameTitleMode = true;
        firstPage = true;
        return ServiceLocator.getInstance()
            .getService(FeedApi.class)
            .drawerDropsFeed(FeedUrls.getBaseUrl(), 0L, getRefreshKey(), "1111003", limit, pageIndex, params);
    }

    @Override
    public Observable loadMore(
            Map params, long cursor, long limit, long pageIndex) {
        String nextKey;
        if (sameTitleMode) {
            nextKey = "alrelin_game_drawer_same_title_drops_loadmore";
        } else if (firstPage) {
            firstPage = false;
            nextKey = "alrelin_game_drawer_other_title_drops_refresh";
        } else {
            nextKey = "alrelin_game_drawer_other_title_drops_loadmore";
        }

        currentKey = nextKey;
        return ServiceLocator.getInstance()
            .getService(FeedApi.class)
            .drawerDropsFeed(FeedUrls.getBaseUrl(), 0L, currentKey, "1111003", limit, pageIndex, params);
    }
}
