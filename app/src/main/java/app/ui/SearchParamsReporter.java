package app.ui;

import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class SearchParamsReporter {
    public static final void reportSearchParams(EventParamsBuilder params, Map map) {
        for (String key : CollectionsKt.listOf(new String[]{"search_id", "search_keyword", "search_result_id", "token_type", "search_type", "list_item_id", "search_third_item_id"})) {
            if (map != null) {
                String value = (String) map.get(key);
                // A value is put only when it is non-null and StringParser.isNotEmpty accepts it;
                // a null map puts nothing.
                if (!(value == null || !StringParser.isNotEmpty(value))) {
                    params.putString(key, value);
                }
            }
        }
    }
}
