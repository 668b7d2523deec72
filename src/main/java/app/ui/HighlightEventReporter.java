/*
 * Static helpers that send highlight-record analytics events through EventLogger13.trackEventAll,
 * with one fixed event name per method. Each method builds a LinkedHashMap, so parameters keep the
 * order they were put in. INSTANCE holds no state.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class HighlightEventReporter {
    public static final HighlightEventReporter INSTANCE = new HighlightEventReporter();

    public static void reportSettingPopup(String actionType, String clickType) {
        HashMap params = new LinkedHashMap();
        params.put("action_type", actionType);
        // click_type is optional. A null clickType leaves the key out of the map instead of
        // storing null.
        if (clickType != null) {
            params.put("click_type", clickType);
        }
        EventLogger13.trackEventAll("livesdk_highlight_record_setting_popup", params);
    }

    public static void reportReminderPopup(String actionType, String clickType, String popReason) {
        HashMap params = new LinkedHashMap();
        params.put("action_type", actionType);
        if (clickType != null) {
            params.put("click_type", clickType);
        }
        // pop_reason is put even when null, unlike click_type.
        params.put("pop_reason", popReason);
        EventLogger13.trackEventAll("livesdk_highlight_record_reminder_popup", params);
    }

    public static void reportAnchorClick(String iconStatus, String clickType) {
        HashMap params = new LinkedHashMap();
        // Both values are put unconditionally, so a null argument is sent as a null map value.
        params.put("icon_status", iconStatus);
        params.put("click_type", clickType);
        EventLogger13.trackEventAll("livesdk_anchor_highlight_record_click", params);
    }

    public static void reportResult(String toastStatus, String enterFrom) {
        HashMap params = new LinkedHashMap();
        params.put("toast_status", toastStatus);
        params.put("enter_from", enterFrom);
        EventLogger13.trackEventAll("livesdk_highlight_record_result", params);
    }
}
