/*
 * Supplies game drawer feed requests that start with a guessing section and continue into a sub
 * feed. loadFirstPage and loadRefresh reset both flags and request the guessing refresh key. While
 * guessing, an empty page or a page with no more data makes appendEndMarker add a type 1005 marker
 * item, force hasMore to true and turn guessing off. After that, getLoadMoreKey and loadMore
 * switch to sub feed keys and add a related_live_tag filter. Every response is mapped through an
 * ActionConsumer4 built with this source.
 */
package app.ui;

import Y.ActionConsumer4;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GameDrawerGuessingSource implements ExploreFeedRequestProvider {

    public boolean guessingEnabled = true;
    public boolean refreshPending = true;

    @Override
    public String getEnterKey() { return "alrelin_game_drawer_guessing_refresh"; }

    @Override
    public String getRefreshKey() { return "alrelin_game_drawer_guessing_refresh"; }

    @Override
    public String getLoadMoreKey() {
        if (guessingEnabled) {
            return "alrelin_game_drawer_guessing_loadmore";
        }

        // With guessing off, the sub feed refresh key is returned while refreshPending is true;
        // otherwise the sub feed loadmore key is returned.
        if (refreshPending) {
            return "alrelin_game_drawer_sub_feed_refresh";
        }

        return "alrelin_game_drawer_sub_feed_loadmore";
    }

    @Override
    public String getUrl() { return FeedUrls.getBaseUrl(); }

    @Override
    public void release() {}

    @Override
    public void appendEndMarker(List<FeedItem> list, FeedExtra extra) {
        if (!guessingEnabled) return;
        // The cast requires an ArrayList, so any other List type throws ClassCastException.
        ArrayList<FeedItem> items = (ArrayList<FeedItem>) list;
        if (items.isEmpty() || !extra.hasMore) {
            // Closes the guessing section with a marker item and keeps paging into the sub feed
            FeedItem endMarker = new FeedItem();
            endMarker.type = 1005;
            endMarker.setRoom(new Room());
            items.add(endMarker);
            extra.hasMore = true;
            guessingEnabled = false;
        }
    }

    /**
     * Wraps each FeedItem in a DataFlowFeedItem carrying the same flag, keeping list order. An
     * element that is not a FeedItem throws ClassCastException.
     */
    public static List wrapItems(List list, boolean flag) {
        ArrayList<Object> result = new ArrayList<>(CollectionUtils.listCapacity(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            result.add(new DataFlowFeedItem((FeedItem) iterator.next(), flag));
        }
        return result;
    }

    @Override
    public Observable<BaseListResponse<FeedItem, FeedExtra>> loadFirstPage(
            long limit, long pageIndex, Map<String, String> params) {
        guessingEnabled = true;
        refreshPending = true;
        return ServiceLocator.getInstance()
            .getService(FeedApi.class)
            .feed(FeedUrls.getBaseUrl(), 0L, getEnterKey(), pageIndex, limit, params)
            .map(new ActionConsumer4(this, 178));
    }

    @Override
    public Observable<BaseListResponse<FeedItem, FeedExtra>> loadRefresh(
            long limit, long pageIndex, Map<String, String> params) {
        guessingEnabled = true;
        refreshPending = true;
        return ServiceLocator.getInstance()
            .getService(FeedApi.class)
            .feed(FeedUrls.getBaseUrl(), 0L, getRefreshKey(), pageIndex, limit, params)
            .map(new ActionConsumer4(this, 179));
    }

    @Override
    public Observable loadMore(
            Map params, long cursor, long limit, long pageIndex) {
        if (!guessingEnabled) {
            // Copies params before adding related_live_tag=game_all, so the caller's map is not
            // modified.
            params = new LinkedHashMap<>(params);
            params.put("related_live_tag", "game_all");
        }
        // The key is read only after the flags are checked, so a marker appended on the previous
        // page moves this call to the sub feed.
        String loadMoreKey = getLoadMoreKey();
        return ServiceLocator.getInstance()
            .getService(FeedApi.class)
            .feed(FeedUrls.getBaseUrl(), 0L, loadMoreKey, pageIndex, limit, params)
            .map(new ActionConsumer4(this, 180));
    }
}
