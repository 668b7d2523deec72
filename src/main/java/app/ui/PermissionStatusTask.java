/*
 * Runnable that reports a perm_request_status event carrying the requested and resulting levels
 * through SdkMonitorWrapper.reportEvent, bracketed by two DwActivityAspect scene calls.
 */
package app.ui;

import org.json.JSONObject;

public final class PermissionStatusTask implements Runnable {

    public final int requestLevel;
    public final int resultLevel;

    public PermissionStatusTask(int requestLevel, int resultLevel) {
        this.requestLevel = requestLevel;
        this.resultLevel = resultLevel;
    }

    @Override
    public final void run() {
        try {
            int requestLevel = this.requestLevel;
            int resultLevel = this.resultLevel;
            DwActivityAspect.whiteScreenSceneList("SdkMonitorWrapper@f316.reportPermissionStatus$2L");
            JSONObject params = new JSONObject();
            // Both levels are always sent as plain ints in the event parameters; the metrics
            // argument is null.
            params.put("request_level", requestLevel);
            params.put("result_level", resultLevel);
            SdkMonitorWrapper.reportEvent(SdkMonitorWrapper.instance, "perm_request_status", params, null, 12);
            DwActivityAspect.whiteScreenSceneAliveTime("SdkMonitorWrapper@f316.reportPermissionStatus$2L");
        } catch (Throwable thrown) {
            // Any Throwable, including a checked JSONException from put, propagates unchanged and
            // skips the closing scene call.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
