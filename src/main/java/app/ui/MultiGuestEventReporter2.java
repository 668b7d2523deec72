/*
 * Sends multi-guest tracking events built from room, anchor and link-session data, and keeps
 * countdown start times in CountdownReporter. recordCountdownTimes stamps the audience or the
 * anchor start time once. reportCountdownOver and reportCountdownTimes later turn those stamps
 * into durations, and reportCountdownOver clears the anchor stamp so the next countdown starts
 * fresh. reportPreviewEffect and reportStartCountdown are thin wrappers over reportFunctionCall,
 * which assembles the shared result event.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.HashMap;
import java.util.List;

public final class MultiGuestEventReporter2 {
    /**
     * Should run after recordCountdownTimes on the anchor side: with anchorStartTime still 0, the
     * reported duration is the raw clock value. guest_cnt here is the full link-user count, 0 with
     * no session, unlike reportFunctionCall, which subtracts one.
     */
    public static final void reportCountdownOver() {
        long duration = Clock.now() - CountdownReporter.anchorStartTime;
        long roomId = CountdownForAllUtil.getRoomId();
        LinkRoomController linkRoomControllerLinkSession = LiveInteractServices.getMultiGuestV3Service().getLinkSession();
        List<LinkUser> linkUsers = linkRoomControllerLinkSession != null ? linkRoomControllerLinkSession.getLinkUsers() : null;
        int guestCount = linkUsers != null ? linkUsers.size() : 0;

        HashMap map = new HashMap();
        map.put("room_id", String.valueOf(roomId));
        map.put("guest_cnt", String.valueOf(guestCount));
        MultiGuestLayoutConfig layoutConfig = MultiGuestLayoutUtils.getCurrentLayoutMode();
        map.put("layout_setting", MultiGuestLayoutUtils.getLayoutPair(layoutConfig).getFirst());
        map.put("window_setting", MultiGuestLayoutUtils.getLayoutPair(layoutConfig).getSecond());
        map.put("duration", String.valueOf(duration));
        EventTracker18.track("livesdk_multi_audience_countdown_over", map, null, true);
        // Clearing the stamp lets recordCountdownTimes set a fresh anchor start for the next
        // countdown.
        CountdownReporter.anchorStartTime = 0L;
    }

    public static void reportPreviewEffect(String actionDetail, String errorMsg) {
        reportFunctionCall(0, "preview_effect", actionDetail, errorMsg, null);
    }

    /**
     * Only status 1 is reported; every other status sends nothing.
     */
    public static final void reportStartCountdown(int status, String actionDetail, String errorMsg) {
        if (status == 1) {
            reportFunctionCall(0, "start_countdown_for_all", actionDetail, errorMsg, null);
        }
    }

    public static final void reportCountdownTimes(Long first, Long second) {
        // Null values are sent as 0, and the elapsed time is measured from the audience stamp, not
        // the anchor one.
        CountdownReporter.reportCountdownDuration(Clock.now() - CountdownReporter.audienceStartTime, first != null ? first.longValue() : 0L, second != null ? second.longValue() : 0L);
    }

    public static void reportFunctionCall(int errorCode, String functionName, String actionDetail, String errorMsg, String dropReason) {
        HashMap map = new HashMap();
        map.put("room_id", String.valueOf(CountdownForAllUtil.getRoomId()));
        map.put("anchor_id", String.valueOf(MultiGuestUtilKt.getRoomOwnerId()));
        LinkRoomController linkRoomControllerLinkSession = LiveInteractServices.getMultiGuestV3Service().getLinkSession();
        List<LinkUser> linkUsers = linkRoomControllerLinkSession != null ? linkRoomControllerLinkSession.getLinkUsers() : null;
        // Defaulting to 1 before subtracting makes guest_cnt 0 when there is no session; with 4
        // link users it is 3.
        int userCount = linkUsers != null ? linkUsers.size() : 1;
        map.put("guest_cnt", String.valueOf(userCount - 1));
        map.put("is_moderator", AnchorRoleHelper.isMultiGuestModerator());
        map.put("function_name", functionName);
        map.put("action_detail", actionDetail);
        map.put("to_user_type", "anchor");
        map.put("drop_reason", dropReason == null ? "" : dropReason);
        map.put("error_code", String.valueOf(errorCode));
        map.put("error_msg", errorMsg == null ? "" : errorMsg);
        EventTracker18.track("livesdk_multi_function_call_result", map, null, true);
    }

    public static final void recordCountdownTimes() {
        // Each stamp is set only while it is still 0, so repeated calls during one countdown keep
        // the first time; the audience check decides which stamp is touched.
        if (LinkUserHelper.isAudience() && CountdownReporter.audienceStartTime == 0) {
            CountdownReporter.audienceStartTime = Clock.now();
        }
        if (!LinkUserHelper.isAudience() && CountdownReporter.anchorStartTime == 0) {
            CountdownReporter.anchorStartTime = Clock.now();
        }
    }
}
