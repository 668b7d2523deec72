/*
 * Process-wide monitoring state held in static fields, read and written by MonitorReporter8 and
 * others, with no synchronization. String fields start as empty strings rather than null, so
 * readers can use them without null checks.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class MonitorState2 {
    public static boolean isActive;

    public static boolean isFlushed;

    public static boolean isPendingReport;

    public static boolean isTracking;

    public static long lastTimestamp;

    public static long elapsedTime;

    public static long eventCount;

    public static String currentOrderId = "";

    public static String currentSource = "";

    public static String currentChannel = "";

    public static String currentTraceId = "";

    public static String currentStatus = "";

    public static Map<String, String> extraParams = new HashMap<>();

    public static long startTime;

    public static long lastReportTime;

    public static long sessionStartTime;

    /**
     * Puts the listed fields back to false, zero or an empty string. extraParams gets a fresh map,
     * so a reference taken earlier keeps its old entries.
     */
    public static void reset() {
        isActive = false;
        currentSource = "";
        currentChannel = "";
        currentTraceId = "";
        isTracking = false;
        currentOrderId = "";
        elapsedTime = 0;
        extraParams = new HashMap<>();
        eventCount = 0;
        isFlushed = false;
    }
}
