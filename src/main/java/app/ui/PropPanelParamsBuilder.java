/*
 * Turns an effect's log id into a one-entry parameter map under the key
 * "prop_panel_model_request_id".
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

public final class PropPanelParamsBuilder {
    public static final Map<String, String> buildParams(Effect effect) {
        String logId = effect.getLogId();
        Map mapOf = MapFactory.mapOf(new Pair("prop_panel_model_request_id", logId));
        // The map is copied entry by entry with each value passed through toString, so every value
        // in the result is a String; one input entry gives exactly one key.
        ArrayList arrayList = new ArrayList(mapOf.size());
        Iterator it = mapOf.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            arrayList.add(new Pair(entry.getKey(), entry.getValue().toString()));
        }
        return MapUtilsKt.toMap(arrayList);
    }
}
