/*
 * Bundles what a nearby map needs: the context, the map controller, the coroutine context holder
 * and the nearby-map ability. It also carries a mutable list of NearbyItem that starts empty.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.poi.detail.nearby.map.PoiDetailNearbyMapAbility;
import com.ss.android.ugc.aweme.poi.detail.nearby.map.PoiDetailNearbyMapAssem;

import java.util.ArrayList;
import java.util.List;

public final class NearbyMapParams {
    public final Context context;
    public final MapController mapController;
    public final CoroutineContextHolder coroutineContextHolder;
    public final PoiDetailNearbyMapAbility ability;
    public final List<NearbyItem> items = new ArrayList();

    public NearbyMapParams(Context context, MapController mapController, CoroutineContextHolder coroutineContextHolder, PoiDetailNearbyMapAssem poiDetailNearbyMapAssem) {
        this.context = context;
        this.mapController = mapController;
        this.coroutineContextHolder = coroutineContextHolder;
        // The assem is kept through its PoiDetailNearbyMapAbility type, so users of these params
        // see only the ability interface.
        this.ability = poiDetailNearbyMapAssem;
    }
}
