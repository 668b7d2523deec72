/*
 * Paged repository for the detail list of one item id, keeping its own forward cursor and a
 * hasMore flag. refresh requests from cursor 0. getFeedFlow requests the next page from nextCursor
 * until hasMore turns false. toFeedPage maps a response to items with status 0, or to
 * _0o4L.INSTANCE with -1, while advancing the cursor and the flag.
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

import java.util.List;

import kotlin.Pair;

public final class DetailListSource implements FeedRepository {
    public final String awemeId;
    public int nextCursor;
    /**
     * Starts true so the first getFeedFlow call sends a request; toFeedPage updates it.
     */
    public boolean hasMore = true;

    public DetailListSource(String awemeId) {
        this.awemeId = awemeId;
    }

    public final Pair<List<Aweme>, Integer> toFeedPage(KDisocverDetailList kDisocverDetailList) {
        List list;
        // The server's flag is stored first and may be overridden below when the cursor does not
        // advance.
        this.hasMore = kDisocverDetailList.hasMore == 1;
        int cursor = kDisocverDetailList.cursor;
        // A cursor that does not move forward ends the paging
        if (this.nextCursor >= cursor) {
            // Since nextCursor starts at 0, a first response with cursor 0 ends paging at once.
            this.hasMore = false;
            list = _0o4L.INSTANCE;
            return new Pair(list, -1);
        }
        List<? extends Aweme> list3 = kDisocverDetailList.items;
        // The cursor moves to the larger of the response cursor and the old cursor plus the item
        // count. Starting from 10 with 8 items, cursor 12 gives 18 and cursor 20 gives 20.
        this.nextCursor = Math.max(cursor, this.nextCursor + (list3 != null ? list3.size() : 0));
        List<? extends Aweme> list4 = kDisocverDetailList.items;
        if (list4 == null) {
            list = _0o4L.INSTANCE;
            return new Pair(list, -1);
        }
        // Log data is copied to every item only when the first item has none.
        if (!list4.isEmpty() && ((Aweme) ListProtector.get(list4, 0)).getLogPbBean() == null) {
            for (Aweme aweme : list4) {
                aweme.setLogPbBean(kDisocverDetailList.logPbBean);
            }
        }
        if (list4.isEmpty()) {
            list = _0o4L.INSTANCE;
            return new Pair(list, -1);
        }
        List<? extends Aweme> list5 = list4;
        return new Pair(list5, 0);
    }

    @Override
    public final _0smQ refresh() {
        long startTime = System.currentTimeMillis();
        DetailApi detailApi = DetailApi.INSTANCE;
        detailApi.getClass();
        // Requests from cursor 0 with 10, and changes neither nextCursor nor hasMore itself.
        return DetailApi.service.getDetailList(this.awemeId, 0, 10).LJJZZI(_0spi.LIZ()).LJJIIZI(new TimeTrackMapper(startTime, 6)).LJJJJLL(new KidsListMapper(startTime, this, 3));
    }

    @Override
    public final _0sld<Pair<List<Aweme>, Integer>> getFeedFlow() {
        if (!this.hasMore) {
            // Once paging has ended no request is sent.
            _0sld just = _0sld.LJJJJLI(new Pair(_0o4L.INSTANCE, -1));
            return just;
        }
        long startTime = System.currentTimeMillis();
        DetailApi detailApi = DetailApi.INSTANCE;
        detailApi.getClass();
        // Continues from nextCursor, passing 8 where refresh passes 10.
        return DetailApi.service.getDetailList(this.awemeId, this.nextCursor, 8).LJJZZI(_0spi.LIZ()).LJJIIZI(new TimeTrackMapper(startTime, 5)).LJJJJLL(new KidsListMapper(startTime, this, 2));
    }

    @Override
    public final boolean hasMore() {
        return this.hasMore;
    }
}
