package app.ui;

import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion;
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingStatusFragment;

import java.util.ArrayList;
import java.util.List;

public final class GeoFencingRegionUpdater implements RegionListener {
    public final GeoFencingStatusFragment statusFragment;
    public GeoFencingRegionUpdater(GeoFencingStatusFragment statusFragment) {
        this.statusFragment = statusFragment;
    }

    @Override
    public final void onRegionsChanged(List<TranslatedRegion> regions) {
        // Region listener that pushes a new region list into the status fragment's adapter and
        // redraws the list.
        GeoFencingRegionAdapter adapter = statusFragment.adapter;
        // The adapter gets its own copy, so later changes to the passed list do not alter what it
        // shows.
        adapter.regions = new ArrayList<>(regions);
        adapter.notifyDataSetChanged();
    }
}
