/*
 * Drains a RewardAdManager's queued work in one pass. It clears flushScheduled, replays each
 * pending OMSDK tracker through trackOMSDK and reports the current page's Aweme once per pending
 * context. It then empties both queues.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdTrackingFlusher {
    public static final void flushPendingEvents(RewardAdManager manager) {
        // Reset scheduled flag
        manager.flushScheduled = false;

        // 1) Flush pending OMSDK trackers
        for (OmSdkPendingData pendingItem : manager.pendingTrackers) {
            manager.trackOMSDK(pendingItem.model, pendingItem.data, pendingItem.context);
        }

        // 2) Flush pending callbacks/events on the active page
        for (Context ctx : manager.pendingEvents) {
            // The page is read again for each context; if it has no view or no Aweme, that context
            // gets no report and is still dropped when the queues are cleared.
            AdPageController currentPage = manager.pageLazy.getValue();
            if (currentPage != null && currentPage.getView() != null) {
                Aweme currentAweme = currentPage.getAweme();
                if (currentAweme != null) {
                    currentPage.reportAweme(ctx, currentAweme);
                }
            }
        }

        // 3) Clear queues
        manager.pendingTrackers.clear();
        manager.pendingEvents.clear();
    }
}
