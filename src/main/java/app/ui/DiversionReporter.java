/*
 * Sends the out-of-app diversion event with the fixed scene "pdp_out_share" and the given stage
 * and request threshold.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class DiversionReporter {
    public static final int DEFAULT_VALUE = 0;

    public static void reportDiversion(final Long duration, String str, String str2) {
        Map map = PairMaps.mutableMapOf(new Pair<>("scene", "pdp_out_share"), new Pair<>("stage", str),
                new Pair<>("request_threshold", str2));
        // duration is optional: 1500 becomes "1500", and null leaves the key out.
        if (duration != null) {
            map.put("duration", String.valueOf(duration.longValue()));
        }
        JsonEventParams.send("rd_tiktokec_search_out_of_app_diversion", map);
    }
}
