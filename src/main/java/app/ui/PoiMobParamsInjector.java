/*
 * A function that attaches report parameters to a PoiCommonMobParams and returns that same object.
 * The parameters are fetched for the fragment's page under a fixed token. They are attached to
 * both the page-level and the module-level parts. Entries with null values are dropped, and the
 * rest become strings. If the lookup returns null, null is passed to both parts.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;
import com.ss.android.ugc.aweme.poi.map.PoiLocationDetailFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PoiMobParamsInjector extends LambdaBase implements Function1<PoiCommonMobParams, PoiCommonMobParams> {
    public final PoiLocationDetailFragment fragment;

    @Override
    public final PoiCommonMobParams invoke(PoiCommonMobParams poiCommonMobParams) {
        HashMap hashMap;
        PoiCommonMobParams poiCommonMobParams2 = poiCommonMobParams;
        // The lookup runs on every invoke, so results follow the fragment's current page state.
        Map params = BtmTokenHelper.getParams("a4257.b6238", PageFinder.via(fragment));
        if (params != null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                // Null values are skipped so that String.valueOf below never turns them into the
                // text "null".
                if (entry.getValue() != null) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // Presized from the filtered entry count; for example, {a: 1, b: null} ends as {a:
            // "1"}.
            hashMap = new LinkedHashMap(MapCapacityHelper.capacityFor(linkedHashMap.size()));
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                hashMap.put(entry2.getKey(), String.valueOf(entry2.getValue()));
            }
        } else {
            hashMap = null;
        }
        PoiPageMobCommonParams poiPageMobCommonParams = poiCommonMobParams2.getPoiPageMobCommonParams();
        if (poiPageMobCommonParams != null) {
            poiPageMobCommonParams.setBtmReportParams(hashMap);
        }
        // Page and module parts receive the same map instance, not separate copies.
        PoiModuleMobCommonParams poiModuleMobCommonParams = poiCommonMobParams2.getPoiModuleMobCommonParams();
        if (poiModuleMobCommonParams != null) {
            poiModuleMobCommonParams.setBtmReportParams(hashMap);
        }
        // The input is mutated in place and returned, not replaced.
        return poiCommonMobParams2;
    }

    public PoiMobParamsInjector(PoiLocationDetailFragment poiLocationDetailFragment) {
        super(1);
        this.fragment = poiLocationDetailFragment;
    }
}
