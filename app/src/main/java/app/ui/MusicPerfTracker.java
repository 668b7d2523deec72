/*
 * Holds process-wide music performance state in static fields: per-music timings, per-music play
 * outcomes and a shared parameter builder that other classes fill in and read.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class MusicPerfTracker {
    public static final MusicPerfTracker INSTANCE = new MusicPerfTracker();

    public static final Map<String, Long> durations = new LinkedHashMap<>();
    public static final Map<String, Pair<Boolean, String>> playStatuses = new LinkedHashMap<>();
    public static EventParamsBuilder params = new EventParamsBuilder();

    public static boolean pending;
    public static long remainingTime;

    /**
     * If a start time is stored for musicId, it is replaced by the milliseconds elapsed since
     * then. For example, a start of 1000 and a current time of 1800 store 800.
     */
    public static void recordPlayStatus(String musicId, String reason, boolean result) {
        Long startTime = durations.get(musicId);
        if (startTime != null) {
            durations.put(musicId, System.currentTimeMillis() - startTime);
        }
        // The status is stored even when no start time exists. It overwrites any earlier pair for
        // the same id, with the result first and the reason second.
        playStatuses.put(musicId, new Pair<Boolean, String>(result, reason));
    }
}
