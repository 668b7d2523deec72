/*
 * Paged repository over the favorites API that tracks maxCursor and a hasMore flag. refresh
 * requests from cursor 0, and getFeedFlow continues from maxCursor while hasMore holds. toFeedPage
 * maps a response to items with status 0, or to _0o4L.INSTANCE with -1.
 */
package app.ui;

import Y.KidsListMapper;
import app.lambda.TimeTrackMapper;

import X._0o4L;
import X._0sld;
import X._0smQ;
import X._0spi;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.kids.liked.api.FavoriteApi;
import com.ss.android.ugc.aweme.kids.liked.model.KidFeedItemList;

import java.util.List;

import kotlin.Pair;

public final class FavoriteListSource implements FeedRepository {
    public final FavoriteApi favoriteApi;
    /**
     * Last max cursor seen by toFeedPage. It starts at 0, so a response with max cursor 0 is
     * treated as a repeat.
     */
    public long maxCursor;
    public boolean hasMore = true;

    public FavoriteListSource() {
        FavoriteApi.INSTANCE.getClass();
        this.favoriteApi = FavoriteApiProvider.getFavoriteApi();
    }

    public final Pair<List<Aweme>, Integer> toFeedPage(KidFeedItemList kidFeedItemList) {
        List list;
        int status = kidFeedItemList.getHasMore();
        // hasMore follows the response even when the page is then dropped as a repeat below.
        this.hasMore = status == 1;
        // The same cursor again means there is nothing new
        if (this.maxCursor == kidFeedItemList.getMaxCursor()) {
            list = _0o4L.INSTANCE;
            return new Pair(list, -1);
        }
        this.maxCursor = kidFeedItemList.getMaxCursor();
        List<Aweme> items = kidFeedItemList.getItems();
        if (items == null) {
            list = _0o4L.INSTANCE;
            return new Pair(list, -1);
        }
        // Only the first item is checked; if it has no log data, every item gets the page's log
        // data.
        if (!items.isEmpty() && ListProtector.get(items, 0).getLogPbBean() == null) {
            for (Aweme aweme : items) {
                aweme.setLogPbBean(kidFeedItemList.getLogPb());
            }
        }
        // An empty page has still moved maxCursor above and returns -1.
        if (items.isEmpty()) {
            list = _0o4L.INSTANCE;
            return new Pair(list, -1);
        }
        List<Aweme> list3 = items;
        return new Pair(list3, 0);
    }

    @Override
    public final _0smQ refresh() {
        long start = System.currentTimeMillis();
        FavoriteListSource source = this;
        // Refresh asks from cursor 0 with 20, twice the 10 used for later pages, and does not
        // reset maxCursor itself.
        return this.favoriteApi.getFavoriteList(0L, 0L, 20).LJJZZI(_0spi.LIZ()).LJJIIZI(new TimeTrackMapper(start, 11)).LJJJJLL(new KidsListMapper(start, source, 8));
    }

    @Override
    public final _0sld<Pair<List<Aweme>, Integer>> getFeedFlow() {
        // Stops sending requests once a response reported a hasMore value other than 1.
        if (!this.hasMore) {
            _0sld just = _0sld.LJJJJLI(new Pair(_0o4L.INSTANCE, -1));
            return just;
        }
        long startTime = System.currentTimeMillis();
        return this.favoriteApi.getFavoriteList(this.maxCursor, 0L, 10).LJJZZI(_0spi.LIZ()).LJJIIZI(new TimeTrackMapper(startTime, 10)).LJJJJLL(new KidsListMapper(startTime, this, 7));
    }

    @Override
    public final boolean hasMore() {
        return this.hasMore;
    }
}
