/*
 * Holds process-wide live session state in static fields: a session version, gap and filter
 * counters, a last timestamp, and six lists of room ids. A single shared instance writes filter
 * gap log lines.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveSessionTracker {

    public static volatile int sessionVersion;
    public static int lastGapMin;
    public static int filterCount;
    public static Long lastTimestamp;

    public static final LiveSessionTracker instance = new LiveSessionTracker();

    /**
     * The lists are copy-on-write, so threads can read or iterate them while other threads add
     * entries, without locking.
     */
    public static final List<String> allRooms = new CopyOnWriteArrayList<>();
    public static final List<String> liveRooms = new CopyOnWriteArrayList<>();
    public static final List<String> filteredRooms = new CopyOnWriteArrayList<>();
    public static final List<String> gapRooms = new CopyOnWriteArrayList<>();
    public static final List<String> sessionRooms = new CopyOnWriteArrayList<>();
    public static final List<String> skippedRooms = new CopyOnWriteArrayList<>();

    /**
     * The log tag is "filterLiveGapMin_" followed by the given tag. The message ends with this
     * instance's hash code, which ties log entries to one holder.
     */
    public final void logFilterGap(String tag, String message) {
        AppLogger4.log(
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filterLiveGapMin_").append(tag)),
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(message).append("sessionHolder = ").append(hashCode()))
        );
    }

    /**
     * Empties only filteredRooms, liveRooms and allRooms; gapRooms, sessionRooms and skippedRooms
     * keep their contents.
     */
    public static void reset() {
        lastGapMin = 0;
        filterCount = 0;
        lastTimestamp = null;
        ((CopyOnWriteArrayList) filteredRooms).clear();
        ((CopyOnWriteArrayList) liveRooms).clear();
        ((CopyOnWriteArrayList) allRooms).clear();
        // The version is reset last, after the counters and lists.
        sessionVersion = 0;
    }
}
