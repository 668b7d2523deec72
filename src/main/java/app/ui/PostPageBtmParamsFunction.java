/*
 * Sets BTM report parameters for the post-page fragment on a PoiCommonMobParams and returns that
 * same instance. A parameter map for this page's fixed token is fetched through the fragment's
 * PageFinder. Null-valued entries are discarded and the other values are converted to strings. The
 * map then goes to whichever of the page-level and module-level params exist. With no fetched map,
 * both are given null.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PostPageBtmParamsFunction extends LambdaBase implements Function1 {
    public final PoiPostPageFragment fragment;

    public PostPageBtmParamsFunction(PoiPostPageFragment poiPostPageFragment) {
        super(1);
        this.fragment = poiPostPageFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object param) {
        PoiCommonMobParams poiCommonMobParams2 = (PoiCommonMobParams) param;
        Map map = BtmTokenHelper.getBtmParams("a4257.b7598", PageFinder.via(this.fragment));
        // Is null unless a BTM map is returned; that null is then what both setters receive.
        HashMap linkedHashMap = null;
        if (map != null) {
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            Set entrySet = map.entrySet();
            // Dropping null values first keeps the string "null" out of the report; {x=7, y=null}
            // gives {x="7"}.
            for (Object obj : entrySet) {
                if (((Map.Entry) obj).getValue() != null) {
                    linkedHashMap2.put(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
                }
            }
            // Presized from the filtered count, and in LinkedHashMap order.
            linkedHashMap = new LinkedHashMap(MapSizeUtils.mapCapacity(linkedHashMap2.size()));
            Set entrySet2 = linkedHashMap2.entrySet();
            for (Object obj2 : entrySet2) {
                linkedHashMap.put(((Map.Entry) obj2).getKey(), String.valueOf(((Map.Entry) obj2).getValue()));
            }
        }
        PoiPageMobCommonParams poiPageMobCommonParams = poiCommonMobParams2.getPoiPageMobCommonParams();
        if (poiPageMobCommonParams != null) {
            // Page and module params end up holding the same map object.
            poiPageMobCommonParams.setBtmReportParams(linkedHashMap);
        }
        PoiModuleMobCommonParams poiModuleMobCommonParams = poiCommonMobParams2.getPoiModuleMobCommonParams();
        if (poiModuleMobCommonParams != null) {
            poiModuleMobCommonParams.setBtmReportParams(linkedHashMap);
        }
        return poiCommonMobParams2;
    }
}
