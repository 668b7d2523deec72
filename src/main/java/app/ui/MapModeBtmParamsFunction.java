/*
 * Adds BTM report parameters for the map-mode fragment to a PoiCommonMobParams and hands the same
 * object back. A map for a fixed token is fetched via the fragment's PageFinder, null-valued
 * entries are removed, and every remaining value is converted with String.valueOf. The finished
 * map is set on the page-level and module-level params when each exists. If nothing is fetched,
 * both get null.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;
import com.ss.android.ugc.aweme.poi.mapmode.PoiMapModeFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class MapModeBtmParamsFunction extends LambdaBase implements Function1 {
    public final PoiMapModeFragment fragment;

    public MapModeBtmParamsFunction(PoiMapModeFragment poiMapModeFragment) {
        super(1);
        this.fragment = poiMapModeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object param) {
        PoiCommonMobParams poiCommonMobParams2 = (PoiCommonMobParams) param;
        Map map = BtmTokenHelper.getBtmParams("a4257.b8563", PageFinder.via(this.fragment));
        // Remains null if no BTM map is returned, in which case null, not an empty map, is written
        // below.
        HashMap linkedHashMap = null;
        if (map != null) {
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            Set entrySet = map.entrySet();
            // Filtering first means that a null value is dropped rather than stored as the string
            // "null"; {k=5, m=null} ends as {k="5"}.
            for (Object obj : entrySet) {
                if (((Map.Entry) obj).getValue() != null) {
                    linkedHashMap2.put(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
                }
            }
            // The capacity comes from the filtered size, and insertion order is preserved.
            linkedHashMap = new LinkedHashMap(MapSizeUtils.mapCapacity(linkedHashMap2.size()));
            Set entrySet2 = linkedHashMap2.entrySet();
            for (Object obj2 : entrySet2) {
                linkedHashMap.put(((Map.Entry) obj2).getKey(), String.valueOf(((Map.Entry) obj2).getValue()));
            }
        }
        PoiPageMobCommonParams poiPageMobCommonParams = poiCommonMobParams2.getPoiPageMobCommonParams();
        if (poiPageMobCommonParams != null) {
            // One shared map instance goes to both the page params and the module params.
            poiPageMobCommonParams.setBtmReportParams(linkedHashMap);
        }
        PoiModuleMobCommonParams poiModuleMobCommonParams = poiCommonMobParams2.getPoiModuleMobCommonParams();
        if (poiModuleMobCommonParams != null) {
            poiModuleMobCommonParams.setBtmReportParams(linkedHashMap);
        }
        return poiCommonMobParams2;
    }
}
