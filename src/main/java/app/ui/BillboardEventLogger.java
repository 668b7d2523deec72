/*
 * Builds and logs a module-show analytics event for a live billboard: fixed common parameters are
 * merged with per-call identifiers and handed to EventTracker28.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class BillboardEventLogger {

    public static final Map<String, String> COMMON_PARAMS = MapUtilsKt.mapOfPairs(
            new Pair<>("EVENT_ORIGIN_FEATURE", "TEMAI"),
            new Pair<>("module_name", "live_billboard")
    );

    public static void reportModuleShow(final String authorId, final String roomId, final String billboardType, final String billboardPromo, final String pageName) {
        // A LinkedHashMap keeps insertion order, so the common parameters come first, then the
        // five arguments in call order; a null argument is stored as a null value.
        final HashMap<String, String> params = new LinkedHashMap<>();
        params.putAll(COMMON_PARAMS);
        params.put("author_id", authorId);
        params.put("room_id", roomId);
        params.put("billboard_type", billboardType);
        params.put("billboard_promo", billboardPromo);
        params.put("page_name", pageName);
        EventTracker28.logEvent("livesdk_tiktokec_module_show", params);
    }

}
