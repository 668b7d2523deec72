/*
 * Opens the map mode screen the same way as the map detail route, with its own URI and scene type
 * but the same parameter keys.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeDataParams;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeMobParams;

public final class PoiMapModeRouter {
    public static final void openMapMode(Context context, SearchTreeEntry entry, MapModeScene scene, PoiMapModeDataParams dataParams, PoiMapModeMobParams mobParams) {
        SmartRoute route = SmartRouter.buildRoute(context, "aweme://poi/map_mode");
        route.withParam("map_mode_scene", scene);
        route.withParam("map_mode_data_params", dataParams);
        route.withParam("map_mode_mob_params", mobParams);

        // The common mob params key is added only when the entry yields a non-null value, so the
        // route may lack it.
        PoiCommonMobParams commonParams = PoiMobParamsUtils.getCommonParams(entry);
        if(commonParams != null) {
            route.withParam("poi_common_mob_params", commonParams);
        }

        route.open();
    }
}
