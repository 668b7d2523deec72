/*
 * Fills the BTM report parameters of a PoiCommonMobParams for the map-detail fragment and returns
 * that same object. It fetches a parameter map for a fixed token through the fragment's
 * PageFinder, drops entries with null values and turns the remaining values into strings. The
 * result goes to both the page-level and the module-level params, each only if present. When no
 * map comes back, both receive null.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;
import com.ss.android.ugc.aweme.poi.mapdetail.PoiMapDetailFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class MapDetailBtmParamsFunction extends LambdaBase implements Function1 {
    public final PoiMapDetailFragment fragment;

    public MapDetailBtmParamsFunction(PoiMapDetailFragment poiMapDetailFragment) {
        super(1);
        this.fragment = poiMapDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object param) {
        PoiCommonMobParams poiCommonMobParams2 = (PoiCommonMobParams) param;
        Map map = BtmTokenHelper.getBtmParams("a4257.b8563", PageFinder.via(this.fragment));
        // Stays null when getBtmParams returns null, so the setters below then clear the report
        // params with null instead of an empty map.
        HashMap linkedHashMap = null;
        if (map != null) {
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            Set entrySet = map.entrySet();
            // The first pass keeps only non-null values, so a missing value never becomes the text
            // "null"; for example, {a=1, b=null} becomes {a=1}.
            for (Object obj : entrySet) {
                if (((Map.Entry) obj).getValue() != null) {
                    linkedHashMap2.put(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
                }
            }
            // The second pass stringifies each value into a map presized by mapCapacity for the
            // filtered count. Being a LinkedHashMap, it keeps the fetched order.
            linkedHashMap = new LinkedHashMap(MapSizeUtils.mapCapacity(linkedHashMap2.size()));
            Set entrySet2 = linkedHashMap2.entrySet();
            for (Object obj2 : entrySet2) {
                linkedHashMap.put(((Map.Entry) obj2).getKey(), String.valueOf(((Map.Entry) obj2).getValue()));
            }
        }
        PoiPageMobCommonParams poiPageMobCommonParams = poiCommonMobParams2.getPoiPageMobCommonParams();
        if (poiPageMobCommonParams != null) {
            // The page and module params share this one map instance.
            poiPageMobCommonParams.setBtmReportParams(linkedHashMap);
        }
        PoiModuleMobCommonParams poiModuleMobCommonParams = poiCommonMobParams2.getPoiModuleMobCommonParams();
        if (poiModuleMobCommonParams != null) {
            poiModuleMobCommonParams.setBtmReportParams(linkedHashMap);
        }
        // The input is mutated in place and returned, so the caller gets back the object it passed
        // in.
        return poiCommonMobParams2;
    }
}
