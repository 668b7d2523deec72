/*
 * Publishes a location fix for its requester. It pairs the fix's encrypted coordinates with a
 * flag, sends the result as a PoiLocationEvent on the host's event bus, then stores it on the host
 * context's detail params.
 */
package app.ui;

import com.bytedance.i18n.location.api.LocationData;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT;

public final class PoiLocationCallback implements LocationResultListener {
    public final PoiLocationRequester owner;

    @Override
    public final void onError(int i, String str) {
    }

    public PoiLocationCallback(PoiLocationRequester poiLocationRequester) {
        this.owner = poiLocationRequester;
    }

    @Override
    public final void onLocation(LocationData locationData) {
        String str = locationData.encryptedLatitude;
        String str2 = locationData.encryptedLongitude;
        ILocationBaseServiceForMT iLocationBaseServiceForMT = (ILocationBaseServiceForMT) ServiceManager.get().getService(ILocationBaseServiceForMT.class);
        // Both checks query the service, and the flag is true only when both pass. For example,
        // enabled but not allowed gives false.
        boolean locationEnabled = iLocationBaseServiceForMT.isLocationEnabled(AppContextHolder.getContext());
        boolean locationAllowed = ((ILocationBaseServiceForMT) ServiceManager.get().getService(ILocationBaseServiceForMT.class)).isLocationAllowed();
        Boolean valueOf = Boolean.valueOf(locationEnabled && locationAllowed);
        PoiLocationData poiLocationData = new PoiLocationData(str, str2, valueOf);
        // The host is read at delivery time. If the requester has been detached, host is null and
        // both steps are skipped.
        PoiDataSource poiDataSource = this.owner.host;
        if (poiDataSource != null) {
            PoiEventBus eventBus = poiDataSource.getEventBus();
            if (eventBus != null) {
                eventBus.dispatch(new PoiLocationEvent(poiLocationData));
            }
        }
        PoiDataSource poiDataSource2 = this.owner.host;
        if (poiDataSource2 != null) {
            ValueHolder createContext = poiDataSource2.createContext();
            // Each link, context and params, is checked for null. A missing one skips the store,
            // but the event has already gone out.
            if (createContext != null) {
                PoiDetailParams poiDetailParams = (PoiDetailParams) createContext.value;
                if (poiDetailParams != null) {
                    poiDetailParams.dataSource = poiLocationData;
                }
            }
        }
    }
}
