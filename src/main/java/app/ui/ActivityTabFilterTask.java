/*
 * Runnable singleton that, inside a trace section, reads the ACTIVITY top-tab item's activity
 * config and passes its geckoChannel to GeckoPrefetcher.prefetch.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.TopTabItem;

public final class ActivityTabFilterTask implements Runnable {
    public static final ActivityTabFilterTask INSTANCE = new ActivityTabFilterTask();

    @Override
    public final void run() {
        TraceLogger.begin("ActivityTabProtocol@78f.onFilterResult$1");
        try {
            TopTabItem topTabItem = TabConfigManager.getTopTabItem(TabType15.ACTIVITY);
            String channel = topTabItem != null
                ? (topTabItem.activityConfig != null ? topTabItem.activityConfig.geckoChannel : null)
                : null;
            // A missing item, config or channel becomes the empty string, so prefetch never
            // receives null.
            GeckoPrefetcher.prefetch(channel != null ? channel : "");
        } catch (Throwable e) {
            // Throwables accepted by ExceptionFilter.shouldIgnore are swallowed and the trace
            // still ends; others are rethrown.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ActivityTabProtocol@78f.onFilterResult$1");
    }
}
