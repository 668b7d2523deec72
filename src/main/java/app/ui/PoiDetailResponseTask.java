/*
 * A task that sends the enter-POI-detail event for a components response: it converts the response
 * to a detail response and passes along the network success flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public final class PoiDetailResponseTask implements Task5 {
    public final PoiDetailTracker tracker;
    public final ComponentsResponse componentsResponse;
    public final boolean netSuccess;

    public PoiDetailResponseTask(PoiDetailTracker poiDetailTracker,
                                 ComponentsResponse response,
                                 boolean z) {
        tracker = poiDetailTracker;
        componentsResponse = response;
        netSuccess = z;
    }

    @Override
    public final void run() {
        PoiDetailTracker poiDetailTracker = tracker;
        PoiListApi.PoiDetailResponse detailResponse = PoiHeadInfoUtils.toDetailResponse(componentsResponse);
        boolean z = netSuccess;
        BaseResponse baseResponse = tracker.baseResponse;
        // The status code comes from the tracker's stored base response at run time, and it is
        // null when no base response has been stored.
        poiDetailTracker.sendEnterPoiDetailEvent(detailResponse, baseResponse != null ? Integer.valueOf(baseResponse.status_code) : null, z);
    }
}
