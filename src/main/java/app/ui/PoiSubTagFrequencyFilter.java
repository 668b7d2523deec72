/*
 * Predicate for PoiAnchorView2 that returns TRUE only when PoiFrequencyStore holds a record for
 * the host's Poi id combined with the key that the config map assigns to the sub tag's type.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.aweme.poi.PoiSubTag;
import com.ss.android.ugc.aweme.poi.experiment.PoiCoreConfig;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PoiSubTagFrequencyFilter extends LambdaBase implements Function1 {
    public final PoiAnchorView2 host;

    public PoiSubTagFrequencyFilter(PoiAnchorView2 poiAnchorView2) {
        super(1);
        this.host = poiAnchorView2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str;
        PoiSubTag poiSubTag = (PoiSubTag) obj;
        Map<String, String> map = PoiCoreConfig.INSTANCE.poiAnchorSubTagFrequencyMap;
        String str2 = null;
        if (map != null) {
            Integer type = poiSubTag.getType();
            String str3 = "";
            // type.toString() never returns null, so a null type is the only case that is looked
            // up as the empty string.
            if (type == null || (str = type.toString()) == null) {
                str = str3;
            }
            str2 = map.get(str);
        }
        PoiFrequencyStore poiFrequencyStore = PoiFrequencyStore.INSTANCE;
        PoiDataStruct poiDataStruct = this.host.poiData;
        String poiId = poiDataStruct != null ? poiDataStruct.getPoiId() : null;
        poiFrequencyStore.getClass();
        // Example: type 3, map {"3" -> "k"} and Poi id "p" check records at buildKey("p", "k"). A
        // missing map, an unmapped type or a missing Poi id gives FALSE.
        if (poiId == null || str2 == null || PoiFrequencyStore.records.get(PoiFrequencyStore.buildKey(poiId, str2)) == null) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
