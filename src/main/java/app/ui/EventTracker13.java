/*
 * Declares tracking calls that take codes, keys, handlers, results and tags; the shared default is
 * reached through EventTrackerHolder.
 */
package app.ui;

public interface EventTracker13 {
    EventTrackerHolder DEFAULT = EventTrackerHolder.INSTANCE;

    /**
     * All four parameters of track are untyped strings apart from the leading Integer, so callers
     * must keep the argument order.
     */
    void track(Integer value,String value2,String value3,String value4);
    void trackCode(int Int, String code_msg);
    void trackKey(String Key);
    void trackResult(Integer code, String handler, String result);
    void trackTag(String tag);
    void trackDetail(Integer id, String method, String key, String handler, String result);
}
