/*
 * Turns preload event names into shorter event names through a fixed lookup. Null and any
 * unrecognized name are returned unchanged, so callers can pass every name through it.
 */
package app.ui;

public final class PreloadEventNameMapper {
    public static String mapPreloadEventName(String eventName) {
        if (eventName == null) return eventName;
        switch (eventName) {
            case "anchor_click_preload": return "click";
            case "anchor_show_preload": return "feed_ctr";
            case "video_anchor_touch_preload": return "video_touch";
            case "comment_anchor_touch_preload": return "comment_touch";
            default: return eventName;
        }
    }
}
