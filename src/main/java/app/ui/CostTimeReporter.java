/*
 * When run, sends one analytics event carrying a measured cost time inside trace markers, and
 * swallows any throwable the exception filter says may be ignored.
 */
package app.ui;

import java.util.Arrays;
import java.util.List;

// LandscapeVideoHelper's cost-time Runnable.
public final class CostTimeReporter implements Runnable {
    public final float costTime;

    public CostTimeReporter(float f) {
        this.costTime = f;
    }

    public final void reportCostTime() {
        float f = this.costTime;
        EventParams7 params = new EventParams7();
        // Formats the float with four decimals, e.g. 0.123456f becomes "0.1235".
        params.put("cost_time", ViewUtils5.formatString("%.4f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1)));
        List<EventHook> hooks = EventTracker6.hooks;
        EventTracker6.onEvent("calculate_fake_landscape_info", params.map);
    }

    @Override
    public final void run() {
        TraceLogger.begin("LandscapeVideoHelper@38c.updateLandscapeVideoModel$4");
        try {
            // Throwables the filter rejects are rethrown, which also skips the closing trace
            // marker.
            reportCostTime();
        } catch (Throwable th) {
            if (!ExceptionFilter.canIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("LandscapeVideoHelper@38c.updateLandscapeVideoModel$4");
    }
}
