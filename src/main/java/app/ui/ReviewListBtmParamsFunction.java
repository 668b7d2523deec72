/*
 * Copies the BTM report parameters for the review-list fragment onto a PoiCommonMobParams and
 * returns that object. The parameters for a fixed token are fetched via the fragment's PageFinder.
 * Entries with null values are removed and the rest are turned into strings. The result is set on
 * the page-level and module-level params where they exist.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewListFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ReviewListBtmParamsFunction extends LambdaBase implements Function1 {
    public final PoiReviewListFragment fragment;

    public ReviewListBtmParamsFunction(PoiReviewListFragment poiReviewListFragment) {
        super(1);
        this.fragment = poiReviewListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object param) {
        PoiCommonMobParams poiCommonMobParams2 = (PoiCommonMobParams) param;
        Map map = BtmTokenHelper.getBtmParams("a4257.b9159", PageFinder.via(this.fragment));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Unlike the other params functions, there is no null branch here: once past this line,
        // the setters always get a fresh, non-null map.
        Set entrySet = map.entrySet();
        for (Object obj : entrySet) {
            // Skipping null values keeps any "null" strings out of the report: {p=2, q=null}
            // becomes {p="2"}.
            if (((Map.Entry) obj).getValue() != null) {
                linkedHashMap.put(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
            }
        }
        // Sized by mapCapacity for the filtered count, and in the fetched order.
        HashMap linkedHashMap2 = new LinkedHashMap(MapSizeUtils.mapCapacity(linkedHashMap.size()));
        Set entrySet2 = linkedHashMap.entrySet();
        for (Object obj2 : entrySet2) {
            linkedHashMap2.put(((Map.Entry) obj2).getKey(), String.valueOf(((Map.Entry) obj2).getValue()));
        }
        PoiPageMobCommonParams poiPageMobCommonParams = poiCommonMobParams2.getPoiPageMobCommonParams();
        if (poiPageMobCommonParams != null) {
            // This same map instance is also given to the module params below.
            poiPageMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        PoiModuleMobCommonParams poiModuleMobCommonParams = poiCommonMobParams2.getPoiModuleMobCommonParams();
        if (poiModuleMobCommonParams != null) {
            poiModuleMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        return poiCommonMobParams2;
    }
}
