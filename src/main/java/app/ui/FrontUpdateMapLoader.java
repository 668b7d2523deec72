/*
 * Builds one combined scene-to-model map from the main source and the four ext sources. Each
 * provider is first turned into its own scene map. The scene keys of all five maps are then
 * collected. For each key, the update strings and delays from every source that has that scene are
 * gathered in source order. Any failure other than cancellation makes the loader return the
 * _0NwL.LJ() fallback instead.
 */
package app.ui;

import X._01x5;
import X._0Nkk;
import X._0NwL;
import X._0mlQ;
import X._0tiO;
import X._0zQT;

import com.ss.android.ugc.aweme.ecommerce.core.router.EcomGeckoUpdateInterceptor;
import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EcomGeckoFrontUpdateModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;

public final class FrontUpdateMapLoader extends _0mlQ implements Function0<Map<String, EcomGeckoFrontUpdateModel>> {
    public FrontUpdateMapLoader() {
        super(0);
    }

    @Override
    public final Map<String, EcomGeckoFrontUpdateModel> invoke() {
        Map map;
        EcomGeckoUpdateInterceptor ecomGeckoUpdateInterceptor = EcomGeckoUpdateInterceptor.INSTANCE;
        // The order of this array sets the order in which each scene's updates and delays are
        // gathered: main first, then ext1 through ext4.
        FrontUpdateProvider[] frontUpdateProviderArr = {MainFrontUpdateSource.INSTANCE, FrontUpdateExt1Source.INSTANCE, FrontUpdateExt2Source.INSTANCE, FrontUpdateExt3Source.INSTANCE, FrontUpdateExt4Source.INSTANCE};
        ecomGeckoUpdateInterceptor.getClass();
        try {
            // Calling getSceneMap on each provider reads that provider's setting once more. The
            // loop bound of 5 must match the length of the array above.
            ArrayList sceneMaps = new ArrayList(5);
            for (int i = 0; i < 5; i++) {
                sceneMaps.add(frontUpdateProviderArr[i].getSceneMap());
            }
            // All scene keys from the five maps go into one list, which is passed to _0zQT.LLII to
            // give the keys iterated below.
            ArrayList arrayList = new ArrayList();
            Iterator it = sceneMaps.iterator();
            while (it.hasNext()) {
                _0tiO.LJJI(((Map) it.next()).keySet(), arrayList);
            }
            // Merge the entries of all sources by scene
            Iterable<String> keys = _0zQT.LLII(arrayList);
            ArrayList arrayList2 = new ArrayList(_01x5.LJIJJ(keys, 10));
            for (String str : keys) {
                // A source that lacks the scene, or has a null update for it, adds nothing. For
                // example, if main has update "x" and ext2 has "y", the list is ["x","y"].
                ArrayList arrayList3 = new ArrayList();
                Iterator it2 = sceneMaps.iterator();
                while (it2.hasNext()) {
                    EcomGeckoFrontUpdateModel ecomGeckoFrontUpdateModel = (EcomGeckoFrontUpdateModel) ((Map) it2.next()).get(str);
                    String str2 = ecomGeckoFrontUpdateModel != null ? ecomGeckoFrontUpdateModel.update : null;
                    if (str2 != null) {
                        arrayList3.add(str2);
                    }
                }
                String updates = _0zQT.LJJLIIIIJ(arrayList3, ",", null, null, null, 62);
                // Non-null delays are collected in the same source order. For example, if main has
                // delay 5 and ext2 has none, the list is [5]. That list is then passed to
                // _0zQT.LJJLIIIJILLIZJL, whose result is cast to Number.
                ArrayList arrayList4 = new ArrayList();
                Iterator it3 = sceneMaps.iterator();
                while (it3.hasNext()) {
                    EcomGeckoFrontUpdateModel ecomGeckoFrontUpdateModel2 = (EcomGeckoFrontUpdateModel) ((Map) it3.next()).get(str);
                    Long l = ecomGeckoFrontUpdateModel2 != null ? ecomGeckoFrontUpdateModel2.delay : null;
                    if (l != null) {
                        arrayList4.add(l);
                    }
                }
                // Each merged model keeps the scene key itself, the update string built from the
                // "," call, and that delay as a long.
                arrayList2.add(new EcomGeckoFrontUpdateModel(str, updates, ((Number) _0zQT.LJJLIIIJILLIZJL(arrayList4)).longValue()));
            }
            int mapCapacity = _0Nkk.LIZIZ(_01x5.LJIJJ(arrayList2, 10));
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }
            // Insertion order keeps the key order of the merged list, and each scene appears as a
            // key once in the result.
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
            Iterator it4 = arrayList2.iterator();
            while (it4.hasNext()) {
                Object next = it4.next();
                linkedHashMap.put(((EcomGeckoFrontUpdateModel) next).scene, next);
            }
            map = linkedHashMap;
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable unused) {
            map = null;
        }
        return map == null ? _0NwL.LJ() : map;
    }
}
