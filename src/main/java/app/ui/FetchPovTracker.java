/*
 * Sends two analytics events: fetch_pov_list and pov_panel_show. Each method builds a fresh
 * EventParams, fills it and passes its params to EventTracker.trackEventAll under a fixed event
 * name.
 */
package app.ui;

import java.util.HashMap;

public final class FetchPovTracker {
    public static final FetchPovTracker INSTANCE = new FetchPovTracker();

    public static void reportFetchPov(PovMobBaseParams povMobBaseParams, HashMap hashMap) {
        EventParams eventParams = new EventParams();
        // The caller's map is copied in first, and the fixed keys below are added after it.
        eventParams.putAll(hashMap);
        eventParams.putString("type", povMobBaseParams.getType());
        // putLong and putInt take the value first and the key second, the reverse of putString and
        // putBoolean.
        eventParams.putLong(povMobBaseParams.uploadDuration, "upload_duration");
        eventParams.putBoolean("frame_hit_cache", povMobBaseParams.getFrameHitCache());
        eventParams.putLong(povMobBaseParams.totalDuration, "total_duration");
        eventParams.putInt(povMobBaseParams.getPovCount(), "pov_cnt");
        EventTracker.trackEventAll("fetch_pov_list", eventParams.params);
    }

    public static void reportPovPanelShow(long loadingDuration, boolean isPovFrameHitCache, boolean isLocallyRecommended) {
        EventParams eventParams = new EventParams();
        eventParams.putBoolean("frame_hit_cache", isPovFrameHitCache);
        eventParams.putBoolean("pov_hit_cache", isLocallyRecommended);
        // loading_duration is passed through as given, with no unit conversion.
        eventParams.putLong(loadingDuration, "loading_duration");
        EventTracker.trackEventAll("pov_panel_show", eventParams.params);
    }
}
