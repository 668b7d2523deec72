/*
 * Region listener that forwards each new region list into the owning panel's live data, so
 * observers of that panel receive it.
 */
package app.ui;

import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion;

import java.util.List;

public final class RegionListenerBridge implements RegionListener {
    public final GeoFencingPanel owner;
    public RegionListenerBridge(GeoFencingPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onRegionsChanged(List<TranslatedRegion> regions) {
        // LiveData setValue must be called on the main thread.
        this.owner.regionsLiveData.setValue(regions);
    }
}
