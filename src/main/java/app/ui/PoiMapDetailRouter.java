/*
 * Opens the map detail screen through a route to a fixed URI, attaching the scene, data and mob
 * parameters.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeMobParams;

public final class PoiMapDetailRouter {
    public static final void openMapDetail(Context context, SearchTreeEntry entry, AccEntryType scene, PoiMapDetailDataParams dataParams, PoiMapModeMobParams mobParams) {
        SmartRoute route = SmartRouter.buildRoute(context, "aweme://poi/map_detail");
        route.withParam("map_mode_scene", scene);
        route.withParam("map_mode_data_params", dataParams);
        route.withParam("map_mode_mob_params", mobParams);

        // Common mob params derived from the entry are attached only when present; otherwise that
        // key is left out of the route.
        PoiCommonMobParams commonParams = PoiMobParamsUtils.getCommonParams(entry);
        if(commonParams != null) {
            route.withParam("poi_common_mob_params", commonParams);
        }

        route.open();
    }
}
