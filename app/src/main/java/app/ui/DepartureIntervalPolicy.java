/*
 * Decides whether a timestamp stored as a string lies within a time window around now. The window
 * comes from a per-type table: type 0 is three hours, 1 is one day and 2 is seven days. Unknown
 * types fall back to seven days. A string that does not parse as a long always counts as outside.
 */
package app.ui;



import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import java.util.Map;

import kotlin.Pair;

public final class DepartureIntervalPolicy {
    public static final Map<Integer, Long> intervalByType;

    static {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>(Integer.valueOf(0), 10800000L);
        pairs[1] = new Pair<>(Integer.valueOf(1), 86400000L);
        pairs[2] = new Pair<>(Integer.valueOf(2), 604800000L);
        intervalByType = MapsKt.mapOf(pairs);
    }

    public static final boolean isWithinWindow(long timestamp, long now, long windowMillis) {
        // The absolute difference also accepts timestamps in the future: now 1000, timestamp 1500
        // and window 600 give 500 <= 600, so true.
        return Math.abs(now - timestamp) <= windowMillis;
    }

    public static final boolean isWithinDefaultWindow(int type, long now, String lastTimestamp) {
        Long window = intervalByType.get(type);
        return isTimestampWithinWindow(now, window != null ? window.longValue() : 604800000L, lastTimestamp);
    }

    public static final boolean isTimestampWithinWindow(long now, long windowMillis, String lastTimestamp) {
        Long last = StringsKt.toLongOrNull(lastTimestamp);
        if (last != null) {
            return isWithinWindow(last, now, windowMillis);
        }
        return false;
    }
}
