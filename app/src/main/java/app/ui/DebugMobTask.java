/*
 * Runnable that logs a JSON parameter object as the search_debug_monitor event, bracketed by
 * TraceLogger begin and end calls.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public final class DebugMobTask implements Runnable {
    public final JSONObject params;

    public DebugMobTask(JSONObject params) {
        this.params = params;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchRootMobUtils@15ba.mobForDebug$1");
        try {
            AppLogNewUtils.onEventV3("search_debug_monitor", params);
        } catch (Throwable t) {
            // Throwables the filter does not swallow are rethrown, and in that case
            // TraceLogger.end is skipped.
            if (!ExceptionFilter.shouldSwallow(t)) {
                throw t;
            }
        }
        TraceLogger.end("SearchRootMobUtils@15ba.mobForDebug$1");
    }
}
