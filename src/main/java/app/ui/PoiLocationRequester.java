/*
 * Page component that supplies location data when it loads. Without coarse location permission it
 * publishes null coordinates with a false flag at once. With permission it asks for a location
 * once per instance, and PoiLocationCallback publishes the result later. Either way the data goes
 * out as a PoiLocationEvent on the host's event bus and onto the host context's detail params. All
 * the other request, shelf and lifecycle callbacks are empty.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.cert.token.TokenCert;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;
import com.ss.android.ugc.tiktok.location_api.service.ILocationService;

public final class PoiLocationRequester extends PoiBaseAssem implements SlashRequestListener, ShelfLoadListener {
    /**
     * Set once the request is sent and never cleared, so later loads of the same instance send no
     * new request.
     */
    public boolean requested;

    @Override
    public final void onPageLoaded(PoiResponseWrapper poiResponseWrapper, String str) {
    }

    @Override
    public final void onRequestError(Throwable th, SlashCallback slashCallback, String str) {
    }

    @Override
    public final void onRequestStart(SlashRequestParam slashRequestParam, String str) {
    }

    @Override
    public final void onResponseReceived(SlashApiResponse slashApiResponse, String str) {
    }

    @Override
    public final void onUnload() {
    }

    @Override
    public final void onResponseUpdated(SlashApiResponse slashApiResponse, String str) {
    }

    @Override
    public final void onSuccess(String str) {
    }

    @Override
    public final void onLoad() {
        // Coarse permission is the only check here. Whether location services are on is checked
        // later, in the callback.
        if (!((ILocationService) ServiceManager.get().getService(ILocationService.class)).hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            // Null coordinates with a false flag are published in place of a fix.
            PoiLocationData poiLocationData = new PoiLocationData(null, null, Boolean.FALSE);
            PoiDataSource poiDataSource = this.host;
            if (poiDataSource != null) {
                PoiEventBus eventBus = poiDataSource.getEventBus();
                if (eventBus != null) {
                    eventBus.dispatch(new PoiLocationEvent(poiLocationData));
                }
            }
            // Each step needs a host, a context and a params object. A missing link ends onLoad
            // quietly, after the event has been sent.
            PoiDataSource poiDataSource2 = this.host;
            if (poiDataSource2 != null) {
                ValueHolder createContext = poiDataSource2.createContext();
                if (createContext != null) {
                    PoiDetailParams poiDetailParams = (PoiDetailParams) createContext.value;
                    if (poiDetailParams != null) {
                        poiDetailParams.dataSource = poiLocationData;
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // The certificate is built and authorized on every load that has permission, even when the
        // request was already sent.
        TokenCert with = TokenCert.Companion.with("bpea-poi_detail_page_no_regional_get_location");
        with.auth("svfi");
        if (!this.requested) {
            this.requested = true;
            PoiDataSource poiDataSource3 = this.host;
            if (poiDataSource3 != null) {
                poiDataSource3.createContext();
            }
            // The callback keeps this requester and reads its host when the location arrives, not
            // now.
            NearbyPermissionChecker.INSTANCE.forwardLocationRequest("poi", "anchor", with, null, new PoiLocationCallback(this), -1L);
        }
    }

    @Override
    public final void onPageError(PoiResponseWrapper poiResponseWrapper, SlashCallback slashCallback, boolean z, String str) {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onViewCreated(View view) {
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onHiddenChanged(boolean z) {
    }
}
