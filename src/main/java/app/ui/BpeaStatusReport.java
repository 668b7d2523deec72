/*
 * Builds and sends the bpea_status monitor event from a status code, a key, a message and an
 * optional params object captured at construction. SdkMonitorWrapper.reportBpeaStatus creates it
 * and posts it to the shared handler, so the JSON is built later when run is called, not on the
 * caller's thread.
 */
package app.ui;

import org.json.JSONObject;

public final class BpeaStatusReport implements Runnable {
    public final String key;
    public final int status;
    public final String statusMsg;
    public final Object params;

    public BpeaStatusReport(
            final int status,
            final String key,
            final String statusMsg,
            final Object params) {
        super();
        this.key = key;
        this.status = status;
        this.statusMsg = statusMsg;
        this.params = params;
    }

    @Override
    public final void run() {
        try {
            String key = this.key;
            int status = this.status;
            String statusMsg = this.statusMsg;
            Object params = this.params;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportBpeaStatus$1L");
            JSONObject category = new JSONObject();
            StringBuilder keyBuilder = new StringBuilder();
            // With key "gps" this builds "gps-status"; StringBuilder appends a null key as "null",
            // giving "null-status".
            keyBuilder.append(key).append("-status");
            // The leading empty string forces string concatenation; without it status + '-' would
            // add the char code to the int. For status 3 and message "ok" the value is "3-ok".
            category.put(keyBuilder.toString(), "" + status + '-' + statusMsg);
            category.put("bpea_status", status + "-" + statusMsg);
            // Only whether params was non-null is reported, never its content.
            category.put("params_status", params != null);
            SdkMonitorWrapper.monitorEvent(
                    SdkMonitorWrapper.instance,
                    "bpea_status",
                    category,
                    null,
                    12);
            TraceLogger.end("SdkMonitorWrapper@f316.reportBpeaStatus$1L");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
