/*
 * Sends a notice_monitor_list_abnormal status event whose JSON holds the notice group, request id
 * and error reason.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class NoticeMonitor {
    public static Long lastReportTime = null;

    /**
     * With org.json, putting a null request id or reason removes that key rather than storing
     * null, so the event can carry fewer than three fields.
     */
    public static void reportListAbnormal(int noticeGroup, String noticeRequestId, String noticeReason) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("notice_group", noticeGroup);
        params.put("notice_request_id", noticeRequestId);
        params.put("notice_error_reason", noticeReason);
        EventLogger9.monitorStatus("notice_monitor_list_abnormal", null, null, params);
    }

}
