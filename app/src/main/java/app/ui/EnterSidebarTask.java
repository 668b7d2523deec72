/*
 * Runnable that logs an enter_sidebar event. Run builds a JSON object from the three stored
 * strings and passes it to EventTracker43.text2ImageJson inside a TraceLogger section.
 */
package app.ui;

import org.json.JSONObject;

public final class EnterSidebarTask implements Runnable {
    public final String enterFrom;
    public final String enterMethod;
    public final String entranceId;

    public EnterSidebarTask(String enterFrom, String enterMethod, String entranceId) {
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.entranceId = entranceId;
    }

    @Override
    public final void run() {
        TraceLogger.begin("");
        try {
            JSONObject json = new JSONObject();
            json.put("enter_from", enterFrom);
            json.put("enter_method", enterMethod);
            json.put("entrance_id", entranceId);
            EventTracker43.text2ImageJson("enter_sidebar", json);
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
