/*
 * Reports one API call as a kids_api_monitor event carrying its type, its status, the url under
 * service, and the elapsed time.
 */
package app.ui;

public final class KidsApiMonitor {
    public static final KidsApiMonitor INSTANCE = new KidsApiMonitor();

    public static final void reportApiCall(int type, int statusCode, long start, String url) {
        EventParams6 params = new EventParams6();
        params.values.put("type", Integer.valueOf(type));
        params.values.put("service", url);
        params.values.put("status", Integer.valueOf(statusCode));
        // duration is wall-clock milliseconds since start, so start must come from
        // System.currentTimeMillis: a call begun at 1,000 and reported at 1,250 records 250.
        params.values.put("duration", Long.valueOf(System.currentTimeMillis() - start));
        EventUploader.sendEvent("kids_api_monitor", params.toJson());
    }
}
