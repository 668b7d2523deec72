/*
 * Records named events as milliseconds since the first record, in process-wide static state, and
 * appends them to an EventReporter.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class PostModeTimeLogger {
    /**
     * -1 marks that no event has been recorded yet; e.g. a first record at 1000 gives 0, and a
     * later one at 1250 gives 250.
     */
    public static long startTime = -1;
    public static final LinkedHashMap<String, Long> timestamps = new LinkedHashMap<>();

    // Stores the time elapsed since the first recorded event.
    public static void record(String event) {
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        }
        timestamps.put(event, Long.valueOf(System.currentTimeMillis() - startTime));
    }

    public static void report(EventReporter eventReporter, String event) {
        eventReporter.appendParam(event, String.valueOf(getTime(event)), ValueFormatter.IDENTITY_FORMATTER);
    }

    public static long getTime(String event) {
        Long timestamp = timestamps.get(event);
        // Unrecorded events read 0, the same value as the first event.
        return timestamp != null ? timestamp : 0;
    }
}
