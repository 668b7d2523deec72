/*
 * Times secondary comment loads and reports how long they took, and reports comment post
 * durations, through the event reporter. Each report builds a parameter set with "duration" and
 * "is_success" and sends it under a fixed event name.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommentLoadTimer {
    /**
     * Shared map of load records by key; endSecondaryLoad only reads and removes from it.
     */
    public static final Map<String, SecondaryCommentLoadInfo> loadTimers = new LinkedHashMap();

    /**
     * A key with no record does nothing, so calling twice for the same key reports at most once.
     */
    public static final void endSecondaryLoad(String key, boolean success) {
        SecondaryCommentLoadInfo secondaryCommentLoadInfo = loadTimers.get(key);
        if (secondaryCommentLoadInfo != null) {
            // Elapsed milliseconds since the recorded start: a start of 1000 and a current time of
            // 1350 give 350.
            long currentTimeMillis = System.currentTimeMillis() - secondaryCommentLoadInfo.getStartTime();
            if (!secondaryCommentLoadInfo.getHasReported()) {
                EventReporter41.INSTANCE.getClass();
                EventParamsBuilder paramsBuilder = new EventParamsBuilder();
                paramsBuilder.putLong(currentTimeMillis, "duration");
                paramsBuilder.putObject(success, "is_success");
                EventReporter41.report(paramsBuilder, "comment_secondary_load_time");
                secondaryCommentLoadInfo.setHasReported(true);
            }
            // The record is removed even when it had already reported, so the key can be reused.
            loadTimers.remove(key);
        }
    }

    /**
     * Reports a caller-measured duration directly, without using the timer map.
     */
    public static final void reportPostDuration(long duration, boolean success) {
        EventReporter41.INSTANCE.getClass();
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putLong(duration, "duration");
        paramsBuilder.putObject(success, "is_success");
        EventReporter41.report(paramsBuilder, "comment_post_duration");
    }
}
