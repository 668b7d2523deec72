/*
 * Continuation that removes an offline live item from the feed after a RoomOfflineEvent. It skips
 * all work when the item is the one on screen and the pager reports a non-zero scroll state;
 * otherwise it marks the content diff, evicts the item from LiveAwemeCache at an index counted
 * back from the end of the adapter, and posts a DeleteAwemeEvent with fixed source and reason
 * values. Both paths end the trace section and return null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;

public final class LiveOfflineFallbackTask implements Continuation2 {
    public final BaseListFragmentPanel panel;
    public final RoomOfflineEvent offlineEvent;
    public final int position;

    public LiveOfflineFallbackTask(BaseListFragmentPanel panel, RoomOfflineEvent offlineEvent, int position) {
        this.panel = panel;
        this.offlineEvent = offlineEvent;
        this.position = position;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        BaseListFragmentPanel panel = this.panel;
        RoomOfflineEvent event = this.offlineEvent;
        int position = this.position;

        String tag = "BaseListFragmentPanel@112.onEvent$3L";
        TraceLogger.begin(tag);

        if (event.aweme == panel.getCurrentAweme() && panel.pagerStateHolder.getScrollState() != 0) {
            TraceLogger.end(tag);
            return null;
        }

        Aweme targetAweme = event.aweme;
        ContentDiffTypeKt.markContentDiff(targetAweme, "live_offline");

        FeedViewPager viewPager = panel.viewPager;
        if (viewPager != null && viewPager.getAdapter() != null) {
            FeedViewPager targetRef = panel.viewPager;
            int count = targetRef.getAdapter().getCount();

            // Index is count - position - 1; for example 10 items and position 3 give 6. The
            // eviction is skipped when the pager or its adapter is absent.
            int offset = count - position;
            int finalIdx = offset - 1;

            Aweme evictAweme = event.aweme;
            LiveAwemeCache.removeAt(finalIdx, evictAweme);
        }

        String functionFrom = "FUNCTION_FROM_DEFAULT";
        String reason = "live_offline";
        String enterFrom = "homepage_hot";

        DeleteAwemeEvent deleteEvent = new DeleteAwemeEvent(enterFrom, functionFrom, reason, event.aweme);

        EventBus2.post(deleteEvent);

        TraceLogger.end(tag);
        return null;
    }
}
