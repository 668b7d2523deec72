/*
 * A one-argument function that fills BTM report parameters on a PoiCommonMobParams object for the
 * PoiGalleryActivityForReviews it wraps. invoke requests parameters for the fixed key a4257.b50108
 * through that activity, discards null-valued entries and stringifies the rest. It assigns the
 * resulting map to whichever of the page-level and module-level holders are non-null.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivityForReviews;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PoiGalleryForReviewsBtmReporter extends LambdaBase implements Function1 {
    public final PoiGalleryActivityForReviews activity;

    public PoiGalleryForReviewsBtmReporter(PoiGalleryActivityForReviews poiGalleryActivityForReviews) {
        super(1);
        this.activity = poiGalleryActivityForReviews;
    }

    @Override
    public final Object invoke(Object obj) {
        PoiCommonMobParams poiCommonMobParams = (PoiCommonMobParams) obj;
        Map reportParams = BtmTokenHelper.getReportParams("a4257.b50108", PageFinder.via(this.activity));
        Map linkedHashMap = new LinkedHashMap();
        // Only entries whose value is non-null survive, in their original order; {x=true, y=null}
        // keeps just x.
        for (Map.Entry next : (Set<Map.Entry>) reportParams.entrySet()) {
            if (next.getValue() != null) {
                linkedHashMap.put(next.getKey(), next.getValue());
            }
        }
        // Values become strings via String.valueOf, so true becomes "true"; capacity comes from
        // MapSizeUtils for the filtered size.
        Map linkedHashMap2 = new LinkedHashMap(MapSizeUtils.mapCapacity(linkedHashMap.size()));
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            linkedHashMap2.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        PoiPageMobCommonParams poiPageMobCommonParams = poiCommonMobParams.getPoiPageMobCommonParams();
        if (poiPageMobCommonParams != null) {
            // Page and module holders end up sharing the very same map object.
            poiPageMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        PoiModuleMobCommonParams poiModuleMobCommonParams = poiCommonMobParams.getPoiModuleMobCommonParams();
        if (poiModuleMobCommonParams != null) {
            poiModuleMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        // Hands back the same PoiCommonMobParams it received, now updated in place.
        return poiCommonMobParams;
    }
}
