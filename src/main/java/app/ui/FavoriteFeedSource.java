/*
 * Paging source that starts from favorites already held by the caller and fetches further pages
 * from the favorites API. getFeedFlow re-emits the initial list with status 0 on every call.
 * getRefreshState requests the page at mCursor, and refresh yields _0o4L.INSTANCE with -1.
 */
package app.ui;

import Y.KidsListMapper;
import app.lambda.TimeTrackMapper;

import X._0o4L;
import X._0sld;
import X._0smQ;
import X._0spi;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.kids.liked.api.FavoriteApi;

import java.util.List;

import kotlin.Pair;

public final class FavoriteFeedSource implements FeedPagingSource {
    public final FavoriteApi favoriteApi;
    public boolean hasMore;
    public long mCursor;
    public final List<Aweme> mInitialAwemes;

    public FavoriteFeedSource(List<? extends Aweme> list) {
        // Keeps the caller's list reference itself, so later changes to that list show up in
        // getFeedFlow.
        this.mInitialAwemes = (List<Aweme>) list;
        FavoriteApi.INSTANCE.getClass();
        this.favoriteApi = FavoriteApiProvider.getFavoriteApi();
        // The cursor starts at the number of items already held, so 12 initial items give a first
        // request at cursor 12.
        this.mCursor = list.size();
        this.hasMore = true;
    }

    @Override
    public final _0sld<Pair<List<Aweme>, Integer>> getFeedFlow() {
        List<Aweme> list = this.mInitialAwemes;
        return _0sld.LJJJJLI(new Pair(list, 0));
    }

    @Override
    public final boolean hasMore() {
        return this.hasMore;
    }

    @Override
    public final _0sld<Pair<List<Aweme>, Integer>> refresh() {
        _0sld just = _0sld.LJJJJLI(new Pair(_0o4L.INSTANCE, -1));
        return just;
    }

    @Override
    public final _0smQ getRefreshState() {
        long start = System.currentTimeMillis();
        FavoriteFeedSource source = this;
        // Requests from mCursor with 0L and 10. It then passes the result through TimeTrackMapper
        // and KidsListMapper with the start time taken just before.
        return this.favoriteApi.getFavoriteList(this.mCursor, 0L, 10).LJJZZI(_0spi.LIZ()).LJJIIZI(new TimeTrackMapper(start, 9)).LJJJJLL(new KidsListMapper(start, source, 6));
    }

    @Override
    public final boolean isLocal() {
        return true;
    }

    @Override
    public final boolean isRefreshing() {
        return false;
    }
}
