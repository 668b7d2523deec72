/*
 * Shared Runnable that sends one search_perf_cost event with scene "inbox" and the total cost read
 * from the shared SearchMiddleMonitor.event, inside a named trace section. Ignorable throwables
 * are dropped, and others are rethrown unchanged through sneakyThrow.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor;

import org.json.JSONObject;

public final class PerfCostReporter implements Runnable {
    public static final PerfCostReporter INSTANCE = new PerfCostReporter();

    @Override
    public final void run() {
        // JSONObject.put declares JSONException; it is rethrown unchecked below
        try {
            TraceLogger.begin("SearchMiddleMonitor@cd45.etHintDrawEnd$1$1");

            try {
                JSONObject json = new JSONObject();
                json.put("scene", "inbox");
                SearchMonitorEvent searchMonitorEvent = SearchMiddleMonitor.event;
                // With no event the value is null, and org.json's put removes the key for null, so
                // the event then carries no cost field at all.
                json.put("cost", searchMonitorEvent != null ? searchMonitorEvent.totalCost : null);
                AppLogNewUtils.onEventV3("search_perf_cost", json);

            } catch (Throwable t) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t;
                }
            }

            TraceLogger.end("SearchMiddleMonitor@cd45.etHintDrawEnd$1$1");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows the throwable unchanged without a checked-exception declaration, because the cast
     * to T is erased; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
