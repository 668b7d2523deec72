/*
 * Runnable that reports a popup_task_status event for the fixed scene request_location_permission,
 * with whether a popup is showing plus any error code, message, element label and trigger id that
 * were given.
 */
package app.ui;

import org.json.JSONObject;

public final class PopupTaskStatusReporter implements Runnable {

    public final String scene = "request_location_permission";
    public final boolean hasPopupShowing;
    public final Integer errCode;
    public final String errMsg;
    public final String elementLabel;
    public final String triggerId;

    /**
     * Parameter order differs from field order: message and label come first, the error code last.
     */
    public PopupTaskStatusReporter(String errMsg, String elementLabel, boolean hasPopupShowing, String triggerId, Integer errCode) {
        this.hasPopupShowing = hasPopupShowing;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.elementLabel = elementLabel;
        this.triggerId = triggerId;
    }

    @Override
    public final void run() {
        try {
            String scene = this.scene;
            boolean hasPopupShowing = this.hasPopupShowing;
            Integer errCode = this.errCode;
            String errMsg = this.errMsg;
            String elementLabel = this.elementLabel;
            String triggerId = this.triggerId;
            DwActivityAspect.whiteScreenSceneList("SdkMonitorWrapper@f316.reportPopupTaskStatus$1L");
            JSONObject params = new JSONObject();
            params.put("scene", scene);
            params.put("has_popup_showing", hasPopupShowing);
            // Each of the four optional values is added only when non-null, so missing details
            // leave their keys out; scene and has_popup_showing are always sent.
            if (errCode != null) {
                params.put("err_code", errCode.intValue());
            }
            if (errMsg != null) {
                params.put("err_msg", errMsg);
            }
            if (elementLabel != null) {
                params.put("element_label", elementLabel);
            }
            if (triggerId != null) {
                params.put("trigger_id", triggerId);
            }
            SdkMonitorWrapper.reportEvent(SdkMonitorWrapper.instance, "popup_task_status", params, null, 12);
            DwActivityAspect.whiteScreenSceneAliveTime("SdkMonitorWrapper@f316.reportPopupTaskStatus$1L");
        } catch (Throwable thrown) {
            // Exceptions from building the JSON or reporting leave run unchanged, and the closing
            // whiteScreenSceneAliveTime call is then not reached.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
