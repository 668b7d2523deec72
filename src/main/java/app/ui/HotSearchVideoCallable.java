/*
 * Loads detail data for a video and returns a pair of a status code and the loaded list, using 0
 * when no exception occurs. When both push-cache flags are on and the push cache holds the video,
 * that single item is wrapped in a new BatchDetailList. Otherwise fetchBatchDetail is called with
 * the stored request parameters. Exceptions become a pair with a null list instead of propagating.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.model.BatchDetailList;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.awemepushapi.IPushApi;

import java.util.Collections;
import java.util.concurrent.Callable;

import kotlin.Pair;

public final class HotSearchVideoCallable<V> implements Callable {
    public final int batchType;
    public final String enterFrom;
    public final String extraParam;
    public final String pushAwemeId;
    public final String requestId;
    public final String requestSource;

    @Override
    public final Object call() {
        Pair<Integer, BatchDetailList> pair;
        TraceLogger.begin("HotSearchInsertToFeed@c9eb.checkHotSearchVideo$1");
        try {
            Aweme aweme;
            BatchDetailList loadBatchDetail;
            // The cache lookup runs only when both flags are true, and a null result from it falls
            // through to the fetch branch.
            if ((Boolean) FlagGroupLazyHolder.pushCacheEnabled.getValue() && (Boolean) FlagGroupLazyHolder.pushCacheSyncEnabled.getValue()
                    && (aweme = ServiceManager.get().getService(IPushApi.class).loadPushCacheSync(this.pushAwemeId)) != null) {
                loadBatchDetail = new BatchDetailList();
                loadBatchDetail.items = Collections.singletonList(aweme);
            } else {
                loadBatchDetail = DetailBatchFetcher.fetchBatchDetail(this.batchType, this.requestId, this.requestSource, this.enterFrom, this.extraParam);
            }
            Integer num = 0;
            pair = new Pair<>(num, loadBatchDetail);
        } catch (Exception e) {
            // A server API error keeps its own error code, while any other exception maps to the
            // fixed code 3020004.
            Integer num2 = e instanceof ApiServerException2 ? ((ErrorCodeException) e).getErrorCode() : 3020004;
            pair = new Pair<>(num2, null);
        }
        // Only Exception is caught, so an Error thrown above propagates and skips this end marker.
        TraceLogger.end("HotSearchInsertToFeed@c9eb.checkHotSearchVideo$1");
        return pair;
    }

    public HotSearchVideoCallable(String pushAwemeId, String requestId, String requestSource, String enterFrom, String extraParam, int batchType) {
        this.pushAwemeId = pushAwemeId;
        this.requestId = requestId;
        this.requestSource = requestSource;
        this.enterFrom = enterFrom;
        this.extraParam = extraParam;
        this.batchType = batchType;
    }
}
