/*
 * Retry callback bound to one digg detail list assem; onRetry asks that assem's view model for a
 * manual retry of the Next load.
 */
package app.ui;

import com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeFeedDiggDetailListAssem;

public final class DiggDetailRetryListener implements FeedPrefetchConfig {
    public final VibeFeedDiggDetailListAssem assem;

    public DiggDetailRetryListener(VibeFeedDiggDetailListAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onRetry() {
        this.assem.getViewModel().manualListRetry(LoadType.Next);
    }
}
