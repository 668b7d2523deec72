/*
 * A one-argument function that sets BTM report parameters on a PoiCommonMobParams object for the
 * PoiRecommendDishesDetailActivity it holds. invoke gets parameters for the fixed key a4257.b3357
 * through that activity, filters out null values and turns what remains into strings. The one
 * finished map is then set on the page and module parameter holders, each only when present.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesDetailActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PoiRecommendDishesBtmReporter extends LambdaBase implements Function1 {
    public final PoiRecommendDishesDetailActivity activity;

    public PoiRecommendDishesBtmReporter(PoiRecommendDishesDetailActivity poiRecommendDishesDetailActivity) {
        super(1);
        this.activity = poiRecommendDishesDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PoiCommonMobParams poiCommonMobParams = (PoiCommonMobParams) obj;
        Map reportParams = BtmTokenHelper.getReportParams("a4257.b3357", PageFinder.via(this.activity));
        Map linkedHashMap = new LinkedHashMap();
        // Keeps only non-null values, in order; {p=2, q=null, r=z} becomes {p=2, r=z}.
        for (Map.Entry next : (Set<Map.Entry>) reportParams.entrySet()) {
            if (next.getValue() != null) {
                linkedHashMap.put(next.getKey(), next.getValue());
            }
        }
        // The copy is presized by MapSizeUtils, and each value becomes its String.valueOf text,
        // giving {p="2", r="z"}.
        Map linkedHashMap2 = new LinkedHashMap(MapSizeUtils.mapCapacity(linkedHashMap.size()));
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            linkedHashMap2.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        PoiPageMobCommonParams poiPageMobCommonParams = poiCommonMobParams.getPoiPageMobCommonParams();
        // Page and module holders get the same map reference, so they always stay in step.
        if (poiPageMobCommonParams != null) {
            poiPageMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        PoiModuleMobCommonParams poiModuleMobCommonParams = poiCommonMobParams.getPoiModuleMobCommonParams();
        if (poiModuleMobCommonParams != null) {
            poiModuleMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        // The argument object is returned as is, after mutation, rather than as a new instance.
        return poiCommonMobParams;
    }
}
