/*
 * Builds the load-more request observable for a FeedListProvider when call runs. It reads the
 * provider's cursor, ids, URL, exposure string and configs at that moment rather than at
 * construction. It adds retry and network fields to the shared query map, then passes everything
 * to the provider's DrawRoomListModel. When the provider has no model, call returns null.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.live.data.DrawRoomListModel;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.ttnet.TTNetInit;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import X._0sld;

public final class LoadMoreCallable<V> implements Callable {
    public final HashMap<String, String> queryParams;
    public final FeedListProvider provider;
    public final String scene;
    public final boolean isRefresh;

    public LoadMoreCallable(HashMap<String, String> hashMap, FeedListProvider feedListProvider, String str, boolean z) {
        this.queryParams = hashMap;
        this.provider = feedListProvider;
        this.scene = str;
        this.isRefresh = z;
    }

    @Override
    public final Object call() {
        EcomSortReq ecomSortReq;
        _0sld<ResultWrapper<Pair<List<FeedItem>, FeedExtra>>> observable = null;
        TraceSection.begin("DrawRoomListProvider@3742.loadMore$observable$1");
        // Both entries are written into the caller's map, so each call overwrites them with the
        // current retry count and connection type.
        this.queryParams.put("retry_count", String.valueOf(this.provider.loadCounter.get()));
        this.queryParams.put("network_quality", String.valueOf(TTNetInit.getEffectiveConnectionType()));
        if (this.provider.model != null) {
            DrawRoomListModel drawRoomListModel = this.provider.model;
            // The cursor is the stored FeedExtra's maxTime, or 0 when no FeedExtra has been stored
            // yet.
            long j = this.provider.feedExtra != null ? this.provider.feedExtra.maxTime : 0;
            String str = this.scene;
            String str2 = this.provider.channelId;
            long j2 = this.provider.enterRoomId;
            long j3 = this.provider.anchorId;
            String str3 = this.provider.feedUrl;
            // An EcomSortReq carrying the impression count and session id is sent only when
            // isFromEcContext is set; otherwise null is passed.
            if (this.provider.isFromEcContext) {
                ecomSortReq = new EcomSortReq(Integer.valueOf(this.provider.impressionCount), Long.valueOf(this.provider.sessionId));
            } else {
                ecomSortReq = null;
            }
            // The first enter config is passed only when enterConfigs is non-empty, so
            // getConfigAt(0) is never called on an empty list.
            observable = drawRoomListModel.getRoomList(j, str, str2, j2, j3, str3, ecomSortReq, this.provider.enterConfigs.size() > 0 ? this.provider.getConfigAt(0) : null, this.provider.exposureItemsStr, ScreenOrientationConfig.current(), this.queryParams, this.isRefresh);
        }
        TraceSection.end("DrawRoomListProvider@3742.loadMore$observable$1");
        return observable;
    }
}
