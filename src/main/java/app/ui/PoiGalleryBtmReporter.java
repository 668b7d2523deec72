/*
 * A one-argument function that writes BTM report parameters into a PoiCommonMobParams object for
 * the PoiGalleryActivity it holds. invoke fetches parameters for the fixed key a4257.b75061
 * through that activity, removes entries whose value is null and converts the remaining values to
 * strings. It then sets that single map on the page and module parameter holders when each is
 * present.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PoiGalleryBtmReporter extends LambdaBase implements Function1 {
    public final PoiGalleryActivity activity;

    public PoiGalleryBtmReporter(PoiGalleryActivity poiGalleryActivity) {
        super(1);
        this.activity = poiGalleryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PoiCommonMobParams poiCommonMobParams = (PoiCommonMobParams) obj;
        Map reportParams = BtmTokenHelper.getReportParams("a4257.b75061", PageFinder.via(this.activity));
        Map linkedHashMap = new LinkedHashMap();
        // Null values are dropped here while insertion order is preserved; for example {k=5,
        // m=null} leaves {k=5}.
        for (Map.Entry next : (Set<Map.Entry>) reportParams.entrySet()) {
            if (next.getValue() != null) {
                linkedHashMap.put(next.getKey(), next.getValue());
            }
        }
        // Each remaining value becomes its String.valueOf form, so {k=5} turns into {k="5"} in a
        // map presized for that count.
        Map linkedHashMap2 = new LinkedHashMap(MapSizeUtils.mapCapacity(linkedHashMap.size()));
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            linkedHashMap2.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        PoiPageMobCommonParams poiPageMobCommonParams = poiCommonMobParams.getPoiPageMobCommonParams();
        if (poiPageMobCommonParams != null) {
            // Both holders receive one shared map instance, not separate copies.
            poiPageMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        PoiModuleMobCommonParams poiModuleMobCommonParams = poiCommonMobParams.getPoiModuleMobCommonParams();
        if (poiModuleMobCommonParams != null) {
            poiModuleMobCommonParams.setBtmReportParams(linkedHashMap2);
        }
        // The input object is returned after mutation; with neither holder present, nothing is
        // written.
        return poiCommonMobParams;
    }
}
