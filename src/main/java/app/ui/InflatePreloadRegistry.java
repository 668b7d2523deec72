/*
 * Holds process-wide static state for layout preloading: per-tag configs, per-tag inflate counters
 * and an update timestamp.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InflatePreloadRegistry {
    public static long lastUpdateMillis;
    public static final Map<String, PreloadConfig> preloadConfigs = new LinkedHashMap();
    public static final Map<String, Integer> inflateCounts = new LinkedHashMap();
}
