/*
 * Reports pin-comment status and interception events. Each method fills a JSON metrics object,
 * writes a local log line, then logs a monitoring event with empty categories. JSON errors are
 * swallowed, so the event is still sent with whatever metrics were added before the failure.
 */
package app.ui;

import org.json.JSONObject;

public final class PinCommentMonitor {

    public static final int  DEFAULT_VALUE = 0;

    public static void reportPinStatus(int currentMask, long roomId, String reason, boolean reply) {
        JSONObject categories = new JSONObject();
        JSONObject metrics = new JSONObject();
        try {
            metrics.put("room_id", roomId);
            metrics.put("reason", reason);
            // The operation_type key carries the boolean reply flag.
            metrics.put("operation_type", reply);
            metrics.put("current_mask", currentMask);

            Logger20.log("[AvoidNotify]pin_log_status", "roomId: " + roomId + " reason: " + reason + " operation_type: " + reply + " current_mask: " + currentMask);
        } catch (Exception e) {
        }

        // Called outside the try, so the event is logged even when filling the metrics threw.
        ErrorLogger8.logEvent("ttlive_pin_comment_status_monitor", categories, null, metrics);
    }

    public static void reportPinIntercepted(Long roomId, String reason) {
        JSONObject metrics = new JSONObject();
        try {
            long roomIdValue = 0;
            // A null roomId is recorded as 0, both here and in the log line below.
            metrics.put("room_id", roomId != null ? roomId.longValue() : 0);
            metrics.put("reason", reason);

            StringBuilder action = new StringBuilder("roomId: ");
            if (roomId != null) {
                roomIdValue = roomId.longValue();
            }
            action.append(roomIdValue).append(" reason: ").append(reason);
            Logger20.log("pin_log_intercepted", action.toString());
        } catch (Exception e) {
        }
        ErrorLogger8.logEvent("ttlive_pin_comment_intercepted_monitor", new JSONObject(), null, metrics);
    }
}
