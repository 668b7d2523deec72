/*
 * A one-argument function that fills the BTM report parameters of a PoiCommonMobParams object for
 * the PoiDishesGalleryActivity it was built with. invoke looks up parameters for the fixed key
 * a4257.b3357 through that activity, drops null values and turns the rest into strings. It stores
 * one resulting map on both the page-level and module-level parameter holders, wherever they
 * exist.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.dishes.PoiDishesGalleryActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PoiDishesGalleryBtmReporter extends LambdaBase implements Function1 {
    public final PoiDishesGalleryActivity activity;

    public PoiDishesGalleryBtmReporter(PoiDishesGalleryActivity poiDishesGalleryActivity) {
        super(1);
        this.activity = poiDishesGalleryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PoiCommonMobParams poiCommonMobParams = (PoiCommonMobParams) obj;
        Map reportParams = BtmTokenHelper.getReportParams("a4257.b3357", PageFinder.via(this.activity));
        Map linkedHashMap = new LinkedHashMap();
        // Entries with null values are skipped and insertion order is kept, so {a=1, b=null, c=x}
        // becomes {a=1, c=x}.
        for (Map.Entry next : (Set<Map.Entry>) reportParams.entrySet()) {
            if (next.getValue() != null) {
                linkedHashMap.put(next.getKey(), next.getValue());
            }
        }
        // The map is presized from the filtered count. String.valueOf turns each value into text,
        // so {a=1, c=x} becomes {a="1", c="x"}.
        Map linkedHashMap2 = new LinkedHashMap(MapSizeUtils.mapCapacity(linkedHashMap.size()));
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            linkedHashMap2.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        PoiPageMobCommonParams poiPageMobCommonParams = poiCommonMobParams.getPoiPageMobCommonParams();
        if (poiPageMobCommonParams != null) {
            // The same map instance goes to both holders, so a change made through one is seen by
            // the other.
            poiPageMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        PoiModuleMobCommonParams poiModuleMobCommonParams = poiCommonMobParams.getPoiModuleMobCommonParams();
        if (poiModuleMobCommonParams != null) {
            poiModuleMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        // Returns the argument itself, mutated in place; if both holders are null it comes back
        // unchanged.
        return poiCommonMobParams;
    }
}
