/*
 * Reports a sidebar_load_time event. Run calls report inside a TraceLogger section, and report
 * packs the stored duration, result and the two launch flags into JSON for
 * EventTracker43.text2ImageJson.
 */
package app.ui;

import org.json.JSONObject;

public final class LoadTimeReport implements Runnable {
    public final boolean result;
    public final Long duration;
    public final Integer isColdLaunch;
    public final Integer isFirstFeedShow;

    public LoadTimeReport(Integer isColdLaunch, Integer isFirstFeedShow, Long duration) {
        this.duration = duration;
        // This is the only constructor, so result is always true and report always sends result as
        // "1".
        this.result = true;
        this.isColdLaunch = isColdLaunch;
        this.isFirstFeedShow = isFirstFeedShow;
    }

    public final void report() {
        try {
            JSONObject json = new JSONObject();
            Long duration = this.duration;
            boolean result = this.result;
            Integer isColdLaunch = this.isColdLaunch;
            Integer isFirstFeedShow = this.isFirstFeedShow;
            json.put("duration", duration);
            json.put("result", result ? "1" : "0");
            json.put("is_coldlaunch", isColdLaunch);
            json.put("is_first_feed_show", isFirstFeedShow);
            EventTracker43.text2ImageJson("sidebar_load_time", json);
        } catch (Throwable thrown) {
            // Report declares no checked exception. sneakyThrow therefore passes the JSONException
            // that put can throw straight up to run, where ExceptionFilter decides whether it
            // propagates.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("");
        try {
            report();
        } catch (Throwable e) {
            if (!ExceptionFilter.filter(e)) {
                throw e;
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
