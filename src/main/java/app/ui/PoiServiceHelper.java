/*
 * Fetches a POI component from the POI service with a key built from the search source and the
 * given id, and casts the result to search mob data.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;

public final class PoiServiceHelper {
    public static PoiSearchMobData loadPoi(String aid) {
        return (PoiSearchMobData) ServiceManager.get().getService(IPoiService.class).getPoiComponent(PoiKeyBuilder.build(PoiSource.SEARCH, aid));
    }
}
