/*
 * Cache entry holding one NoticeCombineResponse for an account key and scope id. setCacheData and
 * getCacheData store and return it, refreshIfStale clears its report and shop notice lists while
 * the inherited pending flag is set, and removeNotice drops a given notice from both lists. The
 * response and its data are null-checked before each access.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeCombineDatas;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeCombineResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItems;

import java.util.List;

public final class JanusNoticeCache extends NoticeCache2 {
    /**
     * Null until setCacheData stores a response; getCacheData returns it unchanged.
     */
    public NoticeCombineResponse combineResponse;

    public JanusNoticeCache(String accountKey, String scopeId) {
        super(accountKey, scopeId);
    }

    @Override
    public final Object getCacheData() {
        return combineResponse;
    }

    @Override
    public final void setCacheData(Object data) {
        // A non-null value of any other type throws ClassCastException here; null is accepted and
        // empties the cache.
        combineResponse = (NoticeCombineResponse) data;
    }

    @Override
    public final void refreshIfStale() {
        // Nothing is cleared unless pending is true; MultiNoticePreloadManager sets pending to
        // false on its own cache after seeding it.
        if (!pending) return;
        // The response and its data are re-read before each list, so a null at either level passes
        // null to clearNotices instead of throwing.
        NoticeCombineDatas data1 = combineResponse != null ? combineResponse.getData() : null;
        NoticeListUtils.clearNotices(data1 != null ? data1.getReportNotice() : null);
        NoticeCombineDatas data2 = combineResponse != null ? combineResponse.getData() : null;
        NoticeListUtils.clearNotices(data2 != null ? data2.getShopNotice() : null);
    }

    @Override
    public final void removeNotice(BaseNotice notice) {
        // Shop notices are handled first, then report notices; removeNoticeItem is called for each
        // list that exists, and a missing response or list is skipped silently.
        if (combineResponse != null) {
            NoticeCombineDatas combineData = combineResponse.getData();
            if (combineData != null) {
                List<NoticeItems> shopNotice = combineData.getShopNotice();
                if (shopNotice != null) {
                    NoticeListUtils.removeNoticeItem(shopNotice, notice);
                }
            }
        }
        if (combineResponse != null) {
            NoticeCombineDatas combineData = combineResponse.getData();
            if (combineData != null) {
                List<NoticeItems> reportNotice = combineData.getReportNotice();
                if (reportNotice != null) {
                    NoticeListUtils.removeNoticeItem(reportNotice, notice);
                }
            }
        }
    }
}
