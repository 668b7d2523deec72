/*
 * Runnable that sends the given params to EventTracker43.text2ImageJson under eventName inside a
 * TraceLogger section. The constructor fixes eventName instead of taking it from the caller.
 */
package app.ui;

import org.json.JSONObject;

public final class SidebarEventTask implements Runnable {
    public final String eventName;
    public final JSONObject params;

    public SidebarEventTask(JSONObject params) {
        this.eventName = "";
        this.params = params;
    }

    @Override
    public final void run() {
        TraceLogger.begin("");
        try {
            EventTracker43.text2ImageJson(eventName, params);
        } catch (Throwable e) {
            if (!ExceptionFilter.filter(e)) {
                throw e;
            }
        }
        TraceLogger.end("");
    }
}
