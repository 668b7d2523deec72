/*
 * Paging source for the recommended feed that always fetches from the feed API and keeps no
 * cursor. getFeedFlow and refresh both call fetchFeed with 1, and getRefreshState calls it with 2.
 * The static toFeedPage copies page log data onto the items and marks an empty page with -1.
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
import com.ss.android.ugc.aweme.kids.recommendfeed.fetchlist.FeedApi;
import com.ss.android.ugc.aweme.kids.recommendfeed.model.KFeedItemList;

import java.util.List;

import kotlin.Pair;

public final class KidsRecommendFeedSource implements FeedPagingSource {
    @Override
    public final _0sld<Pair<List<Aweme>, Integer>> getFeedFlow() {
        // The first page is the same request as a refresh.
        return refresh();
    }

    @Override
    public final boolean hasMore() {
        // Always true; this source keeps no paging state.
        return true;
    }

    @Override
    public final _0sld<Pair<List<Aweme>, Integer>> refresh() {
        long startTime = System.currentTimeMillis();
        FeedApi.INSTANCE.getClass();
        return FeedApi.fetchFeed(1).LJJZZI(_0spi.LIZ()).LJJIIZI(new TimeTrackMapper(startTime, 8)).LJJJJLL(new KidsListMapper(startTime, this, 5));
    }

    public static Pair toFeedPage(KFeedItemList kFeedItemList) {
        Integer status;
        List list;
        List<Aweme> list2 = kFeedItemList.items;
        // Items also take the page log data when the first element read is null; only that first
        // element is checked.
        Aweme firstAweme;
        // Items without log data take the log data of the page
        if (list2 != null && ((firstAweme = ListProtector.get(list2, 0)) == null || firstAweme.getLogPbBean() == null)) {
            for (Aweme aweme : kFeedItemList.items) {
                aweme.setLogPbBean(kFeedItemList.getLogPb());
            }
        }
        List<Aweme> list3 = kFeedItemList.items;
        // -1 marks a page without items
        if (list3 != null && list3.isEmpty()) {
            status = -1;
            list = _0o4L.INSTANCE;
        }
        else {
            // A null items list passes the empty check and comes back as a null list with status
            // 0.
            status = 0;
            list = kFeedItemList.items;
        }
        return new Pair<>(list, status);
    }

    @Override
    public final _0smQ getRefreshState() {
        long startTime = System.currentTimeMillis();
        FeedApi.INSTANCE.getClass();
        // Differs from refresh only in the argument 2 and the mapper arguments.
        return FeedApi.fetchFeed(2).LJJZZI(_0spi.LIZ()).LJJIIZI(new TimeTrackMapper(startTime, 7)).LJJJJLL(new KidsListMapper(startTime, this, 4));
    }

    @Override
    public final boolean isLocal() {
        // Reports not local and refreshing, the reverse of CachedDetailSource and
        // FavoriteFeedSource.
        return false;
    }

    @Override
    public final boolean isRefreshing() {
        return true;
    }
}
