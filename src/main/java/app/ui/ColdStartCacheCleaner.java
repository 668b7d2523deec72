/*
 * Empties the cold-start preparation state kept in static fields of LiveCardHelperForColdBoot.
 * Callers can do this directly through clearPreparedViews or post the shared instance as a
 * Runnable. run brackets the clearing with a TraceLogger begin/end pair and passes any thrown
 * Throwable through ExceptionFilter.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.adapter.BaseFeedLiveViewHolder;

import java.util.HashMap;

public final class ColdStartCacheCleaner implements Runnable {
    /**
     * Shared stateless instance, so the same Runnable can be posted repeatedly without allocating
     * a new one.
     */
    public static final ColdStartCacheCleaner instance = new ColdStartCacheCleaner();

    /**
     * Each map is emptied before its field is nulled, so code still holding the same map reference
     * also sees it empty. A field that is already null is skipped.
     */
    public static void clearPreparedViews() {
        LiveCardHelperForColdBoot.preparedItem = null;
        LiveCardHelperForColdBoot.preparedItemExtra = null;
        LiveCardHelperForColdBoot.preparedItemState = null;
        LiveCardHelperForColdBoot.preparedItemListener = null;
        HashMap<String, View> hashMap = LiveCardHelperForColdBoot.preparedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
        LiveCardHelperForColdBoot.preparedViews = null;
        HashMap<String, PreviewViewWrapper> hashMap2 = LiveCardHelperForColdBoot.preparedRenderHolders;
        if (hashMap2 != null) {
            hashMap2.clear();
        }
        LiveCardHelperForColdBoot.preparedRenderHolders = null;
        HashMap<String, PreviewViewWrapper> hashMap3 = LiveCardHelperForColdBoot.reusedRenderHolders;
        if (hashMap3 != null) {
            hashMap3.clear();
        }
        LiveCardHelperForColdBoot.reusedRenderHolders = null;
        // Both counters go back to zero along with the maps, so later counting starts fresh.
        LiveCardHelperForColdBoot.preparedViewCount = 0;
        LiveCardHelperForColdBoot.reusedViewCount = 0;
        HashMap<String, BaseFeedLiveViewHolder> hashMap4 = LiveCardHelperForColdBoot.preparedViewHolders;
        if (hashMap4 != null) {
            hashMap4.clear();
        }
        LiveCardHelperForColdBoot.preparedViewHolders = null;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveCardHelperForColdBoot@43f7.savePreparedViewForColdStart$3");

        try {
            clearPreparedViews();
        } catch (Throwable throwable) {
            // A Throwable that ExceptionFilter.isHandled accepts is swallowed here. Any other is
            // rethrown to the caller of run.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LiveCardHelperForColdBoot@43f7.savePreparedViewForColdStart$3");
    }
}
