/*
 * Holds an optional name, an enabled flag, an event count, a timestamp and optional maps of named
 * counters and durations. The constructor's bitmask decides which parts are created or replaced
 * with defaults.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MetricsCollector {
    public int eventCount;
    public final boolean enabled;
    public final String name;
    public final Map<String, Integer> counters;
    public final Map<String, Long> durations;
    public long timestamp;

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public MetricsCollector(String name, boolean enabled, int defaultsMask) {
        // Bit 8 creates the durations map and bit 16 the counters map; without those bits the
        // fields stay null, so readers must null-check them.
        LinkedHashMap durationMap = null;
        if ((defaultsMask & 8) != 0) {
            durationMap = new LinkedHashMap();
        }

        LinkedHashMap counterMap = null;
        if ((defaultsMask & 16) != 0) {
            counterMap = new LinkedHashMap();
        }

        // Bit 1 swaps the given name for an empty string and bit 32 forces enabled to false; a
        // mask of 33 gives an empty, disabled collector.
        if ((defaultsMask & 1) != 0) {
            name = "";
        }

        long initialTimestamp = 0;
        if ((defaultsMask & 4) != 0) {
            // Bit 4 starts the timestamp at -1 rather than 0.
            initialTimestamp = -1;
        }

        if ((defaultsMask & 32) != 0) {
            enabled = false;
        }

        this.durations = durationMap;
        this.counters = counterMap;
        this.name = name;
        this.eventCount = 0;
        this.timestamp = initialTimestamp;

        this.enabled = enabled;
    }
}
