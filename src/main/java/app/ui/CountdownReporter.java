/*
 * Builds analytics event maps for multi-guest countdown banners, entrances, page shows, panel
 * actions and the end of a connection, and sends each one through the event tracker. Every report
 * starts from a new map filled with common parameters and then adds its own string fields.
 * Optional arguments that are null are left out rather than sent empty. The static counters and
 * timestamps are shared by all callers, and reportConnectionOver is the only method here that
 * writes one.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import java.util.HashMap;

public final class CountdownReporter {
    public static int bannerShowCount;
    public static int pageShowCount;
    public static long countdownStartTime;
    public static long lastCountdownTime;

    public static void reportBannerClick(String bannerType) {
        HashMap map = new HashMap();
        CommonParamsFiller.fill(null, map);
        map.put("action_type", "click");
        map.put("user_type", PairUtils2.userType(UserService.getInstance().user().getCurrentUser()));
        if (bannerType != null) {
            map.put("banner_type", bannerType);
        }

        EventTracker18.track("livesdk_multi_countdown_banner", map, null, true);
    }

    public static void reportEntranceAction(String actionType) {
        HashMap map = new HashMap();
        CommonParamsFiller.fill(null, map);
        map.put("action_type", actionType);
        map.put("layout_id", PairUtils2.layoutId());
        // This method always sends the grey and moderator fields as "0".
        map.put("is_grey", "0");
        map.put("is_multi_guest_moderator", "0");

        EventTracker18.track("livesdk_multi_anchor_countdown_all_entrance", map, null, true);
    }

    public static void reportPageShow(String pageName) {
        HashMap map = new HashMap();
        CommonParamsFiller.fill(null, map);
        map.put("page_name", pageName);

        EventTracker18.track("livesdk_multi_anchor_countdown_all_page_show", map, null, true);
    }

    /**
     * Each long is sent as a decimal string, so a duration of 90 becomes "90". After tracking,
     * countdownStartTime is reset to 0.
     */
    public static void reportConnectionOver(long duration, long countdownTarget, long countdownScore) {
        HashMap map = new HashMap();
        CommonParamsFiller.fill(null, map);
        map.put("duration", String.valueOf(duration));
        map.put("countdown_target", String.valueOf(countdownTarget));
        map.put("countdown_score", String.valueOf(countdownScore));

        EventTracker18.track("livesdk_multi_guest_countdown_connection_over", map, null, true);
        countdownStartTime = 0L;
    }

    /**
     * A null target flag or user id leaves that field out. A true target flag is sent as "1" and
     * false as "0".
     */
    public static void reportPanelAction(Boolean isFinishTarget, String actionType, String toUserId) {
        HashMap map = new HashMap();
        CommonParamsFiller.fill(null, map);
        map.put("action_type", actionType);
        map.put("user_type", PairUtils2.userType(UserService.getInstance().user().getCurrentUser()));
        if (toUserId != null) {
            map.put("to_user_id", toUserId);
        }

        if (isFinishTarget != null) {
            map.put("is_finish_target", isFinishTarget.booleanValue() ? "1" : "0");
        }

        EventTracker18.track("livesdk_multi_countdown_panel", map, null, true);
    }
}
