/*
 * Builds analytics parameter maps and sends course playback events. Shared fields such as anchor,
 * user, course and entry source are read from a static map at the moment each event is built, and
 * a key absent from that map yields null. Each send method creates an event by name, adds its
 * values and sends it at once.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CourseAnalytics {
    /**
     * The map is static and mutable, so values written once are seen by every later call until
     * they are overwritten. LinkedHashMap keeps insertion order and is not synchronized.
     */
    public static final Map<String, Object> sharedParams = new LinkedHashMap();

    public static Object getParam(String str) {
        return sharedParams.get(str);
    }

    public static Map defaultParams() {
        ImmutableMapBuilder params = new ImmutableMapBuilder();
        params.put("course_video_type", "paid");
        return params.build();
    }

    /**
     * Example: videoPlayParams(42) gives video_id 42, course_id and enter_from taken from
     * sharedParams, course_video_type paid and start_mode cold_start.
     */
    public static Map videoPlayParams(long j) {
        ImmutableMapBuilder params = new ImmutableMapBuilder();
        params.put("video_id", Long.valueOf(j));
        params.put("course_id", getParam("course_id"));
        params.put("course_video_type", "paid");
        params.put("start_mode", "cold_start");
        params.put("enter_from", getParam("enter_from"));
        return params.build();
    }

    public static void sendPlayPageClick(Long l, String str, String str2) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_course_play_page");
        // putValue takes the value first and the key second.
        event.putValue(getParam("anchor_id"), "anchor_id");
        event.putValue(getParam("user_id"), "user_id");
        event.putValue(getParam("enter_from"), "enter_from");
        event.putValue(getParam("course_id"), "course_id");
        event.putValue(l, "video_id");
        event.putValue(str2, "click_position");
        event.putValue(str, "action_type");
        event.putValue(0, "mute_status");
        event.send();
    }

    /**
     * Unlike sendPlayPageClick, this event carries no user_id or mute_status.
     */
    public static void sendReportPanelShow(Long l, String str, String str2) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_course_play_report_panel");
        event.putValue(getParam("anchor_id"), "anchor_id");
        event.putValue(getParam("enter_from"), "enter_from");
        event.putValue(str2, "click_position");
        event.putValue(str, "action_type");
        event.putValue(getParam("course_id"), "course_id");
        event.putValue(l, "video_id");
        event.send();
    }
}
