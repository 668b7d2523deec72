/*
 * Sends the pns_popup_click analytics event for a privacy popup and turns numeric comment and
 * reuse permission statuses into text labels.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class PrivacyPopupTracker {
    public static final int DEFAULT_STATUS = 0;

    public static void trackPopupClick(String enterFrom, String action, Integer commentStatus, Integer reuseStatus, boolean canChoose, boolean hasComment, boolean hasReuse) {
        // popup_key comes from the two flags: both set gives comment_reuse, only comment gives
        // comment, only reuse gives reuse, and neither gives an empty string. The map is mutable
        // so that status keys can be added only when their status is non-null.
        Map<String, String> params = MapUtils.mutableMapOf(
                new Pair<String, String>("enter_from", enterFrom),
                new Pair<String, String>("action", action),
                new Pair<String, String>("business", "privacy"),
                new Pair<String, String>("style", canChoose ? "can_choose" : "cannot_choose"),
                new Pair<String, String>("popup_key", hasComment ? (hasReuse ? "comment_reuse" : "comment") : hasReuse ? "reuse" : "")
        );
        if (commentStatus != null) {
            params.put("comment_permission_status", commentPermissionLabel(commentStatus));
        }
        if (reuseStatus != null) {
            params.put("reuse_permission_status", reusePermissionLabel(reuseStatus));
        }
        AnalyticsService.INSTANCE.onEventV3("pns_popup_click", params);
    }

    /**
     * Comment codes: 0 is everyone, 1 is friends and 3 is no_one. Null or any other value, such as
     * 2, gives an empty string.
     */
    public static String commentPermissionLabel(Integer status) {
        if (status != null) {
            if (status == 0) return "everyone";
            if (status == 1) return "friends";
            if (status == 3) return "no_one";
        }
        return "";
    }

    /**
     * Reuse codes use a different scale: 1 is everyone, 4 is friends and 5 is no_one. For example,
     * 0 gives an empty string here, while 0 means everyone for comments.
     */
    public static String reusePermissionLabel(Integer status) {
        if (status != null) {
            if (status == 1) return "everyone";
            if (status == 4) return "friends";
            if (status == 5) return "no_one";
        }
        return "";
    }
}
