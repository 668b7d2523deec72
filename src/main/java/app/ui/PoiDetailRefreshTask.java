/*
 * Deferred action that passes a stored detail response, together with the force-refresh flag
 * captured at construction, to the fragment's response handler. Cancelling has no side effect
 * here, and the response is handled only when run is called.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;

public final class PoiDetailRefreshTask implements ActionCallback44 {
    public final PoiDetailSlashFragment fragment;
    public final boolean forceRefresh;
    public final PoiListApi.PoiDetailResponse response;

    @Override
    public void onCancel() {
    }

    public PoiDetailRefreshTask(PoiListApi.PoiDetailResponse poiDetailResponse, PoiDetailSlashFragment poiDetailSlashFragment, boolean z) {
        this.fragment = poiDetailSlashFragment;
        this.forceRefresh = z;
        this.response = poiDetailResponse;
    }

    @Override
    public void run() {
        this.fragment.handleDetailResponse(this.forceRefresh, this.response);
    }
}
