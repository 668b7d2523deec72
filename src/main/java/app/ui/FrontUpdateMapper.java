/*
 * Turns a provider's config array into a map keyed by scene, keeping the array's order. When the
 * array is empty, the value of _0NwL.LJ() is returned instead.
 */
package app.ui;

import X._0Nkk;
import X._0NwL;

import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EcomGeckoFrontUpdateModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FrontUpdateMapper {
    public static Map<String, EcomGeckoFrontUpdateModel> toSceneMap(FrontUpdateProvider frontUpdateProvider) {
        Map map;
        // config is called here and again below, so a non-empty setting is read twice per mapping.
        if (frontUpdateProvider.config().length == 0) {
            map = _0NwL.LJ();
        } else {
            EcomGeckoFrontUpdateModel[] ecomGeckoFrontUpdateModelArr = frontUpdateProvider.config();
            // Whatever value _0Nkk.LIZIZ returns, the capacity is raised to at least 16.
            int mapCapacity = _0Nkk.LIZIZ(ecomGeckoFrontUpdateModelArr.length);
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
            // If two models share a scene, the later one overwrites the earlier, while the key
            // keeps its first position.
            for (EcomGeckoFrontUpdateModel ecomGeckoFrontUpdateModel : ecomGeckoFrontUpdateModelArr) {
                linkedHashMap.put(ecomGeckoFrontUpdateModel.scene, ecomGeckoFrontUpdateModel);
            }
            map = linkedHashMap;
        }
        return map;
    }
}
