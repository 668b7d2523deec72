/*
 * Runs the same ACTIVITY channel prefetch as ActivityTabFilterTask, only under a different trace
 * section name.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.TopTabItem;

public final class ActivityTabNestedFilterTask implements Runnable {
    public static final ActivityTabNestedFilterTask INSTANCE = new ActivityTabNestedFilterTask();

    @Override
    public final void run() {
        TraceLogger.begin("ActivityTabProtocol@78f.onFilterResult$2$1");
        try {
            TopTabItem topTabItem = TabConfigManager.getTopTabItem(TabType15.ACTIVITY);
            String channel = topTabItem != null
                ? (topTabItem.activityConfig != null ? topTabItem.activityConfig.geckoChannel : null)
                : null;
            // A null item, activity config or channel falls back to the empty string before
            // prefetching.
            GeckoPrefetcher.prefetch(channel != null ? channel : "");
        } catch (Throwable e) {
            // Ignored throwables are swallowed so the trace end runs; any other throwable
            // propagates to the caller.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ActivityTabProtocol@78f.onFilterResult$2$1");
    }
}
