/*
 * Feed paging source for the detail list of one item id. getFeedFlow gives the first page, either
 * from the list held in AwemeCacheHolder when useCache is set, or from a detail request at cursor
 * 0. getRefreshState requests the next page from lastCursor. toFeedPage turns a response into a
 * pair of items and a status, 0 for a page with items and -1 otherwise, and records the response
 * cursor in lastCursor.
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
import com.ss.android.ugc.aweme.kids.discovery.api.DetailApi;
import com.ss.android.ugc.aweme.kids.discovery.model.KDisocverDetailList;

import java.lang.ref.Reference;
import java.util.List;

import kotlin.Pair;

public final class CachedDetailSource implements FeedPagingSource {
    public final String awemeId;
    /**
     * Cursor of the last response taken by toFeedPage. It starts at 0, so a first response whose
     * cursor is 0 counts as nothing new.
     */
    public int lastCursor;
    /**
     * When true, getFeedFlow serves only the cached list and never sends a request.
     */
    public final boolean useCache;

    public CachedDetailSource(String str, boolean z) {
        this.awemeId = str;
        this.useCache = z;
    }

    public final Pair<List<Aweme>, Integer> toFeedPage(KDisocverDetailList kDisocverDetailList) {
        List list;
        // The same cursor again means there is nothing new
        if (this.lastCursor == kDisocverDetailList.cursor) {
            list = _0o4L.INSTANCE;
            return new Pair(list, -1);
        }
        this.lastCursor = kDisocverDetailList.cursor;
        List<? extends Aweme> list3 = kDisocverDetailList.items;
        if (list3 == null) {
            list = _0o4L.INSTANCE;
            return new Pair(list, -1);
        }
        // Only the first item is checked. If it lacks log data, every item gets the page's
        // logPbBean; if it has some, no item is changed.
        if (!list3.isEmpty() && ((Aweme) ListProtector.get(list3, 0)).getLogPbBean() == null) {
            for (Aweme aweme : list3) {
                aweme.setLogPbBean(kDisocverDetailList.logPbBean);
            }
        }
        // An empty page has already updated lastCursor above, so a repeat of the same cursor also
        // returns -1.
        if (list3.isEmpty()) {
            list = _0o4L.INSTANCE;
            return new Pair(list, -1);
        }
        List<? extends Aweme> list4 = list3;
        return new Pair(list4, 0);
    }

    @Override
    public final boolean hasMore() {
        // Always true; this source keeps no flag for whether more pages exist.
        return true;
    }

    @Override
    public final _0smQ getRefreshState() {
        // The start time is taken before the request and passed to both mappers. The request
        // starts at lastCursor and passes 8, where getFeedFlow passes 10.
        long startTime = System.currentTimeMillis();
        DetailApi detailApi = DetailApi.INSTANCE;
        detailApi.getClass();
        return DetailApi.service.getDetailList(this.awemeId, this.lastCursor, 8).LJJZZI(_0spi.LIZ()).LJJIIZI(new TimeTrackMapper(startTime, 4)).LJJJJLL(new KidsListMapper(startTime, this, 1));
    }

    @Override
    public final boolean isLocal() {
        return true;
    }

    @Override
    public final boolean isRefreshing() {
        return false;
    }

    @Override
    public final _0sld<Pair<List<Aweme>, Integer>> getFeedFlow() {
        if (this.useCache) {
            // Serve the cached list when one is held
            Reference cacheRef = AwemeCacheHolder.awemeList;
            if (cacheRef != null) {
                List cachedList = (List) cacheRef.get();
                // The cache is served only when the reference is set, not cleared and non-empty.
                // Otherwise the flow carries _0o4L.INSTANCE with -1 and no request is made.
                if (cachedList != null && !cachedList.isEmpty()) {
                    Reference cacheRef2 = AwemeCacheHolder.awemeList;
                    Object cached;
                    // The reference is read again. If it was cleared between the two reads, the
                    // page falls back to _0o4L.INSTANCE, still with status 0.
                    if (cacheRef2 == null || (cached = cacheRef2.get()) == null) {
                        cached = _0o4L.INSTANCE;
                    }
                    _0sld cachedPage = _0sld.LJJJJLI(new Pair(cached, 0));
                    return cachedPage;
                }
            }
            _0sld just = _0sld.LJJJJLI(new Pair(_0o4L.INSTANCE, -1));
            return just;
        }
        // Without the cache, the first page is always requested from cursor 0, whatever lastCursor
        // holds.
        long startTime = System.currentTimeMillis();
        DetailApi detailApi = DetailApi.INSTANCE;
        detailApi.getClass();
        return DetailApi.service.getDetailList(this.awemeId, 0, 10).LJJZZI(_0spi.LIZ()).LJJIIZI(new TimeTrackMapper(startTime, 3)).LJJJJLL(new KidsListMapper(startTime, this, 0));
    }

    @Override
    public final _0sld<Pair<List<Aweme>, Integer>> refresh() {
        // Refresh carries no response data here: always _0o4L.INSTANCE with -1.
        _0sld just = _0sld.LJJJJLI(new Pair(_0o4L.INSTANCE, -1));
        return just;
    }
}
