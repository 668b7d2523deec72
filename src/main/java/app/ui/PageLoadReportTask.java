/*
 * Runnable that reports a page-load metric as a "prf_page_load" JSON event holding scene, load
 * time, result status and optional extras. Reporting happens only when the page monitor setting
 * and the log type switch both allow it. Ignorable throwables are swallowed in run; any other
 * throwable is rethrown unchanged.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class PageLoadReportTask implements Runnable {
    public final PageLoadStatHost host;
    public final String scene;
    public final ReportStatus status;
    public final long loadTime;
    public final Map<String, Object> extras;

    public PageLoadReportTask(PageLoadStatHost host, String scene, ReportStatus status, long loadTime, Map<String, ? extends Object> extras) {
        this.host = host;
        this.scene = scene;
        this.status = status;
        this.loadTime = loadTime;
        // Unchecked cast that widens the map's value type; the map is only read, never written to.
        this.extras = (Map<String, Object>) extras;
    }

    public final void report() {
        try {
            PageLoadStatHost host = this.host;
            String scene = this.scene;
            ReportStatus status = this.status;
            long loadTime = this.loadTime;
            Map<String, Object> extras = this.extras;
            // Dereferences host so that a null host fails here.
            host.getClass();
            if (PageMonitorConfig.isPageMonitorEnabled() && LogSwitchConfig.INSTANCE.getLogTypeSwitch("prf_page_load")) {
                JSONObject object = new JSONObject();
                object.put("scene", scene);
                object.put("load_time", loadTime);
                // The status value is sent as a string, not as a number.
                object.put("load_result", String.valueOf(status.getValue()));
                if (extras != null) {
                    // Extras are added after the fixed keys, so an extra named "scene",
                    // "load_time" or "load_result" replaces the fixed value.
                    for (Map.Entry<String, Object> entry : extras.entrySet()) {
                        object.put(entry.getKey(), entry.getValue());
                    }
                }
                EventLogger13.trackText2ImageJson("prf_page_load", object);
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions from JSONObject.put pass out without being wrapped or
            // declared.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("PageMonitorStatImpl@5717.report$1");
        try {
            report();
        } catch (Throwable th) {
            // Only non-ignorable throwables escape; when one does, TraceSection.end below is not
            // reached.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("PageMonitorStatImpl@5717.report$1");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
