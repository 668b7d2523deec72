/*
 * A one-argument function that fills BTM report parameters on a PoiCommonMobParams object for the
 * PoiReviewsGalleryActivity it wraps. invoke reads parameters for the fixed key a4257.b50108
 * through that activity, drops any null-valued entry and stringifies the others. It stores the
 * result on the page-level and module-level holders, skipping whichever is null.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewsGalleryActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PoiReviewsGalleryBtmReporter extends LambdaBase implements Function1 {
    public final PoiReviewsGalleryActivity activity;

    public PoiReviewsGalleryBtmReporter(PoiReviewsGalleryActivity poiReviewsGalleryActivity) {
        super(1);
        this.activity = poiReviewsGalleryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PoiCommonMobParams poiCommonMobParams = (PoiCommonMobParams) obj;
        Map reportParams = BtmTokenHelper.getReportParams("a4257.b50108", PageFinder.via(this.activity));
        Map linkedHashMap = new LinkedHashMap();
        // Null-valued entries are removed here while order is kept; an all-null input yields an
        // empty map.
        for (Map.Entry next : (Set<Map.Entry>) reportParams.entrySet()) {
            if (next.getValue() != null) {
                linkedHashMap.put(next.getKey(), next.getValue());
            }
        }
        // String.valueOf converts every surviving value, so 7 becomes "7", into a map sized for
        // the filtered count.
        Map linkedHashMap2 = new LinkedHashMap(MapSizeUtils.mapCapacity(linkedHashMap.size()));
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            linkedHashMap2.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        PoiPageMobCommonParams poiPageMobCommonParams = poiCommonMobParams.getPoiPageMobCommonParams();
        // One shared map instance is given to both holders.
        if (poiPageMobCommonParams != null) {
            poiPageMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        PoiModuleMobCommonParams poiModuleMobCommonParams = poiCommonMobParams.getPoiModuleMobCommonParams();
        if (poiModuleMobCommonParams != null) {
            poiModuleMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        // Returns the received object after updating it in place.
        return poiCommonMobParams;
    }
}
