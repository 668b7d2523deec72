/*
 * Keeps per-index search request timing in static sparse arrays shared by all callers.
 * recordSearchStart stamps the current time for an index. A later recordSearchEnd for the same
 * index derives the duration, moves the start and end into the timestamp arrays and clears the
 * pending start. takeTimestamps then reads and resets those timestamps, while getDuration reads
 * the last duration.
 */
package app.ui;

import android.util.SparseArray;

import java.util.Map;

import kotlin.Pair;

public final class SearchTimingTracker {
    public static volatile boolean enabled = true;
    public static final long appStartTime;
    public static long lastStartTime;
    public static long searchId;

    public static final SparseArray<Long> requestStartTimes = new SparseArray<>();
    public static final SparseArray<Long> searchTimestamps = new SparseArray<>();
    public static final SparseArray<Long> requestStartTimestamps = new SparseArray<>();
    public static final SparseArray<Long> requestEndTimestamps = new SparseArray<>();
    public static final SparseArray<Long> durations = new SparseArray<>();

    public static long getSearchId() {
        return searchId;
    }

    public static void recordSearchEnd(int index) {
        if (index < 0) {
            return;
        }
        Long start = requestStartTimes.get(index);
        // An end call with no pending start does nothing, and that includes a repeated end for the
        // same index.
        if (start == null || start <= 0) {
            return;
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        requestEndTimestamps.put(index, end);
        requestStartTimestamps.put(index, start);
        requestStartTimes.put(index, -1L);
        // For example, a start of 1000 and an end of 1250 store a duration of 250.
        durations.put(index, duration);
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("real put ").append(duration));
    }

    public static Map takeTimestamps(int i) {
        // Absent entries read as -1, so all three keys are present.
        Map mapOf = MapUtilsKt.mutableMapOf(new Pair("searchTimestamp", Long.valueOf(searchTimestamps.get(i) != null ? searchTimestamps.get(i).longValue() : -1L)), new Pair("requestStartTimestamp", Long.valueOf(requestStartTimestamps.get(i) != null ? requestStartTimestamps.get(i).longValue() : -1L)), new Pair("requestEndTimestamp", Long.valueOf(requestEndTimestamps.get(i) != null ? requestEndTimestamps.get(i).longValue() : -1L)));
        // Values are reset after reading, so a second call returns -1 for each.
        searchTimestamps.put(i, -1L);
        requestStartTimestamps.put(i, -1L);
        requestEndTimestamps.put(i, -1L);
        return mapOf;
    }

    static {
        appStartTime = AppStartInfo.getInstance().lastFinishTime;
        searchId = -1L;
    }

    public static final long getDuration(int i) {
        Long l = durations.get(i);
        // Durations are never reset here, so -1 only means none was recorded.
        return l != null ? l.longValue() : -1L;
    }

    public static void recordSearchStart(int index) {
        if (index < 0) {
            return;
        }
        requestStartTimes.put(index, System.currentTimeMillis());
    }
}
