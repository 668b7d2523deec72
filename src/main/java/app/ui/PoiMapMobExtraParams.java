/*
 * Supplies extra event parameters for the wrapped location detail fragment. They are rebuilt on
 * every call from the poi_map page name, the fragment's POI id and its detail holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.map.PoiLocationDetailFragment;

import java.util.Map;

public final class PoiMapMobExtraParams extends ScreenShotListener {
    public final PoiLocationDetailFragment fragment;

    @Override
    public final Map<String, String> mobExtraParams() {
        return PoiEvents.buildMobParams("poi_map", this.fragment.getPoiId(), this.fragment.poiDetailHolder, null);
    }

    public PoiMapMobExtraParams(PoiLocationDetailFragment poiLocationDetailFragment) {
        this.fragment = poiLocationDetailFragment;
    }
}
