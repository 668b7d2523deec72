/*
 * Runnable that builds a config_error event from a message, JSON text and type and sends it
 * through SdkMonitorWrapper.reportEvent on whichever thread runs it.
 */
package app.ui;

import org.json.JSONObject;

public final class ConfigErrorTask implements Runnable {

    public final SdkMonitorWrapper monitor;
    public final String message;
    public final String json;
    public final String type;

    public ConfigErrorTask(String message, String json, String type) {
       // The wrapper instance is captured here, so the task reports to the instance current when
       // it was created, not when it runs.
       SdkMonitorWrapper companion = SdkMonitorWrapper.instance;
        this.monitor = companion;
        this.message = message;
        this.json = json;
        this.type = type;
    }

    @Override
    public final void run() {
        try {
            SdkMonitorWrapper monitor = this.monitor;
            String message = this.message;
            String json = this.json;
            String type = this.type;
            DwActivityAspect.whiteScreenSceneList("ConfigInitializerKt@515f.reportConfigError$1L");
            JSONObject configInfo = new JSONObject();
            // message and json are optional keys; type is always put, though org.json's put with a
            // null value removes the key instead.
            if (message != null) {
                configInfo.put("message", message);
            }
            if (json != null) {
                configInfo.put("json", json);
            }
            configInfo.put("type", type);


            SdkMonitorWrapper.reportEvent(monitor, "config_error", configInfo, null, 12);
            DwActivityAspect.whiteScreenSceneAliveTime("ConfigInitializerKt@515f.reportConfigError$1L");
        } catch (Throwable thrown) {
            // Any Throwable, checked JSONException included, leaves run unchanged, and the closing
            // whiteScreenSceneAliveTime call is then not reached.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
