/*
 * Runnable that reports a page start time as a "prf_page_start_time" JSON event with the scene and
 * load time, when ReportSwitch.enabled and the log type switch are both on. Ignorable throwables
 * are swallowed inside the trace section; any other throwable is rethrown unchanged through
 * rethrow.
 */
package app.ui;

import org.json.JSONObject;

public final class PageStartTimeReportTask implements Runnable {
    public final PageStartStatHost host;
    public final String scene;
    public final long loadTime;

    public PageStartTimeReportTask(PageStartStatHost host, String scene, long loadTime) {
        this.host = host;
        this.scene = scene;
        this.loadTime = loadTime;
    }

    @Override
    public final void run() {
        try {
            TraceSection.begin("MonitorServiceStat@d680.report$1");
            try {
                PageStartStatHost host = this.host;
                String scene = this.scene;
                long loadTime = this.loadTime;
                // Dereferences host so that a null host fails before the event is built.
                host.getClass();
                if (ReportSwitch.enabled && LogSwitchConfig.INSTANCE.getLogTypeSwitch("prf_page_start_time")) {
                    JSONObject object = new JSONObject();
                    object.put("scene", scene);
                    object.put("load_time", loadTime);
                    EventLogger13.trackText2ImageJson("prf_page_start_time", object);
                }
            } catch (Throwable th) {
                // Ignorable throwables are dropped here, so execution continues and closes the
                // trace section.
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th;
                }
            }
            TraceSection.end("MonitorServiceStat@d680.report$1");
        } catch (Throwable undeclared) {
            // Passes checked exceptions through without wrapping them or declaring them.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
