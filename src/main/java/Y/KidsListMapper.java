/*
 * Maps kids API responses (discovery detail lists, recommended feed lists and liked-item lists)
 * into feed pages, reporting each call first with the stored start time and an API tag. The
 * variant decides both how source is cast and the first number sent to the monitor. Most variants
 * hand off to the source's own toFeedPage, while variant 6 builds the page inline and updates
 * paging state on the source.
 */
package Y;

import X.CachedDetailSource;
import X.DetailListSource;
import X.EmptyList2;
import X.FavoriteFeedSource;
import X.FavoriteListSource;
import X.KidsApiMonitor;
import X.KidsRecommendFeedSource;
import X.ResultMapper4;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.kids.discovery.model.KDisocverDetailList;
import com.ss.android.ugc.aweme.kids.liked.model.KidFeedItemList;
import com.ss.android.ugc.aweme.kids.recommendfeed.model.KFeedItemList;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public class KidsListMapper implements ResultMapper4 {
    // Selects which of the merged functions apply() runs.
    public final int variant;
    public long startTime;
    /**
     * Its runtime type must match the variant: CachedDetailSource for 0 and 1, DetailListSource
     * for 2 and 3, KidsRecommendFeedSource for 4 and 5, FavoriteFeedSource for 6 and
     * FavoriteListSource for 7 and 8. A mismatch throws ClassCastException.
     */
    public Object source;

    public KidsListMapper(long startTime, Object source, int variant) {
        this.variant = variant;
        this.startTime = startTime;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                KDisocverDetailList kDisocverDetailList = (KDisocverDetailList) obj;
                KidsApiMonitor.reportApiCall(3, 0, this.startTime, "kids_api_detail");
                return ((CachedDetailSource) this.source).toFeedPage(kDisocverDetailList);
            case 1:
                KDisocverDetailList kDisocverDetailList2 = (KDisocverDetailList) obj;
                KidsApiMonitor.reportApiCall(2, 0, this.startTime, "kids_api_detail");
                return ((CachedDetailSource) this.source).toFeedPage(kDisocverDetailList2);
            case 2:
                KDisocverDetailList kDisocverDetailList3 = (KDisocverDetailList) obj;
                KidsApiMonitor.reportApiCall(2, 0, this.startTime, "kids_api_detail");
                return ((DetailListSource) this.source).toFeedPage(kDisocverDetailList3);
            case 3:
                KDisocverDetailList kDisocverDetailList4 = (KDisocverDetailList) obj;
                KidsApiMonitor.reportApiCall(1, 0, this.startTime, "kids_api_detail");
                return ((DetailListSource) this.source).toFeedPage(kDisocverDetailList4);
            case 4:
                KFeedItemList kFeedItemList = (KFeedItemList) obj;
                KidsApiMonitor.reportApiCall(2, 0, this.startTime, "kids_api_feed");
                ((KidsRecommendFeedSource) this.source).getClass();
                // The static toFeedPage does not use the source instance, but the cast and
                // getClass call before it still throw if source is null or of the wrong type.
                return KidsRecommendFeedSource.toFeedPage(kFeedItemList);
            case 5:
                KFeedItemList kFeedItemList2 = (KFeedItemList) obj;
                KidsApiMonitor.reportApiCall(1, 0, this.startTime, "kids_api_feed");
                ((KidsRecommendFeedSource) this.source).getClass();
                return KidsRecommendFeedSource.toFeedPage(kFeedItemList2);
            case 6:
                KidFeedItemList kidFeedItemList = (KidFeedItemList) obj;
                KidsApiMonitor.reportApiCall(2, 0, this.startTime, "kids_api_like");
                FavoriteFeedSource favoriteFeedSource = (FavoriteFeedSource) this.source;
                favoriteFeedSource.getClass();
                // hasMore is set before the cursor check, so it is refreshed even when the page is
                // dropped below.
                favoriteFeedSource.hasMore = kidFeedItemList.getHasMore() == 1;
                // A response whose cursor does not move past the stored one is treated as stale.
                // With a stored maxCursor of 100, a list reporting 100 or less yields an empty
                // list and -1, while 150 moves the cursor to 150 and continues.
                if (favoriteFeedSource.maxCursor >= kidFeedItemList.getMaxCursor()) {
                    return new Pair(EmptyList2.INSTANCE, -1);
                }
                favoriteFeedSource.maxCursor = kidFeedItemList.getMaxCursor();
                List items = kidFeedItemList.getItems();
                if (items == null) {
                    return new Pair(EmptyList2.INSTANCE, -1);
                }
                // Items without log data inherit the list's.
                if (!items.isEmpty() && ((Aweme) ListProtector.get(items, 0)).getLogPbBean() == null) {
                    // Only the first item is checked; when it lacks log data, every item gets the
                    // list's log data, replacing any set on later items.
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        ((Aweme) it.next()).setLogPbBean(kidFeedItemList.getLogPb());
                    }
                }
                // An empty list is reported the same way as a stale or null one, with -1; only a
                // non-empty page carries 0.
                return items.isEmpty() ? new Pair(EmptyList2.INSTANCE, -1) : new Pair(items, 0);
            case 7:
                KidFeedItemList kidFeedItemList2 = (KidFeedItemList) obj;
                KidsApiMonitor.reportApiCall(2, 0, this.startTime, "kids_api_like");
                return ((FavoriteListSource) this.source).toFeedPage(kidFeedItemList2);
            case 8:
                KidFeedItemList kidFeedItemList3 = (KidFeedItemList) obj;
                KidsApiMonitor.reportApiCall(1, 0, this.startTime, "kids_api_like");
                return ((FavoriteListSource) this.source).toFeedPage(kidFeedItemList3);
            default:
                return null;
        }
    }
}
