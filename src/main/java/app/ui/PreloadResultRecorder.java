/*
 * Process-wide store of preload outcomes keyed by resource URL, held in four static maps.
 * recordIntResult stores a status code only when the debug flag is on. recordPreloadResult stores
 * a 1 or 0 outcome and the current time when image preloading is enabled or debug is on.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.AnoleImagePreloadModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PreloadResultRecorder {
    /**
     * Holds both the 1 or 0 outcomes and the status codes from recordIntResult; the last write for
     * a URL wins.
     */
    public static final Map<String, Integer> intResults;
    public static final Map<String, Long> timeResults;
    public static final Map<String, Boolean> booleanResults;
    public static final Map<String, Integer> otherIntResults;

    public static void recordIntResult(int resultCode, String str) {
        if (!DebugFlags9.isDebug()) {
            return;
        }
        // A null URL cannot be a key here, so the event is dropped.
        if (str == null) {
            return;
        }
        intResults.put(str, Integer.valueOf(resultCode));
    }

    public static void recordPreloadResult(long j, String str, boolean z) {
        // Either the preload config's enable flag or the debug flag lets recording go ahead.
        if (!((AnoleImagePreloadModel) AnoleConfigHolder.imagePreloadModel.getValue()).enable && !DebugFlags9.isDebug()) {
            return;
        }
        if (str == null) {
            return;
        }
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("AnoleGeckoPreloader preload gecko result = ").append(z).append(",startLoadTime = ").append(j));
        // The stored time is when the result was recorded, not the startTime, which goes only to
        // the log.
        timeResults.put(str, Long.valueOf(System.currentTimeMillis()));
        intResults.put(str, Integer.valueOf(z ? 1 : 0));
    }

    static {
        // LinkedHashMap keeps URLs in first-insertion order; putting an existing URL again
        // replaces its value without moving it.
        intResults = new LinkedHashMap();
        timeResults = new LinkedHashMap();
        booleanResults = new LinkedHashMap();
        otherIntResults = new LinkedHashMap();
    }
}
