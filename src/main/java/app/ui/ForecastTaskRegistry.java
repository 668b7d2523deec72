/*
 * At class load, builds a map from a fixed task key to forecast task state out of a one-element
 * trigger list.
 */
package app.ui;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ForecastTaskRegistry {
    public static final Map<String, ForecastTaskState> taskMap;
    public static final List<ForecastLoginTrigger> loginTriggers = Collections.singletonList(ForecastLoginTrigger.INSTANCE);

    static {
        List list = loginTriggers;
        int capacity = MapsKt.mapCapacity(CollectionUtils2.collectionSizeOrDefault(list, 10));
        // The initial capacity never drops below 16.
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object next : (Iterable) list) {
            next.getClass();
            // Every element is stored under the same key, so the single trigger gives a one-entry
            // map.
            linkedHashMap.put("forecast_show_login_task", next);
        }
        taskMap = linkedHashMap;
    }
}
