/*
 * Runnable that reports one csp_page_init_success_na event. The event carries fixed entrance,
 * enter_from, pathname and scene values, a start type of "warm" or "cold" taken from the
 * constructor flag, and the given duration in a separate values object. run traces the report and
 * drops failures that the exception filter marks ignorable.
 */
package app.ui;

import org.json.JSONObject;

public final class PageSuccessTrack implements Runnable {
    public final boolean warmStart;
    public final long duration;

    public PageSuccessTrack(boolean warmStart, long duration) {
        this.warmStart = warmStart;
        this.duration = duration;
    }

    public final void trackPageSuccess() {
        try {
            JSONObject root = new JSONObject();
            boolean isWarm = warmStart;
            root.put("entrance", "rap_main");
            root.put("enter_from", "rap_main_na");
            root.put("pathname", "rap_main_na");
            root.put("scene", "offline");
            // true gives "warm" and false gives "cold".
            root.put("start_type", isWarm ? "warm" : "cold");
            
            JSONObject values = new JSONObject();
            values.put("duration", duration);
            
            // Descriptive fields go in the first object and the duration alone goes in the second;
            // the last argument is null.
            EventReporter.reportEvent("csp_page_init_success_na", root, values, null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void run() {
        Trace.beginSection("FaqEventTrack@30b9.trackPageSuccess$1");
        try {
            trackPageSuccess();
        } catch (Throwable th) {
            // Ignorable failures are swallowed, so the report is lost quietly; any other failure
            // reaches the caller of run.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        Trace.endSection("FaqEventTrack@30b9.trackPageSuccess$1");
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased unchecked cast lets the original throwable escape as it is; the method never
        // returns normally.
        throw (T) thrown;
    }
}
