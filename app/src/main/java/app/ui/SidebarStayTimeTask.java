/*
 * Runnable that logs a sidebar_stay_time event. Run places the entrance id, action type and long
 * duration into a JSON object and passes it to EventTracker43.text2ImageJson inside a TraceLogger
 * section.
 */
package app.ui;

import org.json.JSONObject;

public final class SidebarStayTimeTask implements Runnable {
    public final String entranceId;
    public final String actionType;
    public final long duration;

    public SidebarStayTimeTask(String entranceId, String actionType, long duration) {
        this.entranceId = entranceId;
        this.actionType = actionType;
        this.duration = duration;
    }

    @Override
    public final void run() {
        TraceLogger.begin("");
        try {
            JSONObject json = new JSONObject();
            json.put("entrance_id", entranceId);
            json.put("action_type", actionType);
            json.put("duration", duration);
            EventTracker43.text2ImageJson("sidebar_stay_time", json);
        } catch (Throwable e) {
            if (!ExceptionFilter.filter(e)) {
                throw sneakyThrow(e);
            }
        }
        TraceLogger.end("");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
