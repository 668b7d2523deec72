/*
 * Bound to GiftPanelLeaf.onGiftPanelReady. Each call records panel load timing once, samples how
 * many grid cells are visible, and schedules a delayed follow-up with that count. It then asks the
 * panel's loader to load its role and page.
 */
package app.ui;

import Y.ARunnableS36S0101000_26;

import android.os.SystemClock;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftPanelReadyCallback extends FunctionReferenceBase implements Function0 {
    public GiftPanelReadyCallback(GiftPanelLeafImpl panel) {
        super(0, panel, GiftPanelLeaf.class, "onGiftPanelReady", "onGiftPanelReady()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RecyclerView.LayoutManager layoutManager = null;
        GiftPanelLeaf giftPageLoadListener = (GiftPanelLeaf)this.receiver;
        // compareAndSet lets only the first call after readyFlag is set record timings. Later
        // calls go straight to the load below.
        if (giftPageLoadListener.readyFlag.compareAndSet(true, false)) {
            ClickTimeTracker.loadDuration = SystemClock.uptimeMillis() - GiftRepositoryHolder.repository.openTime;
            ClickTimeTracker.readyTime = SystemClock.uptimeMillis();
            CoHostRecyclerView recyclerView = giftPageLoadListener.recycler;
            if (recyclerView != null) {
                layoutManager = recyclerView.getLayoutManager();
            }
            // GridLayoutManager extends LinearLayoutManager, so the cast holds. Other layout
            // managers skip the sampling.
            if (layoutManager instanceof GridLayoutManager) {
                LinearLayoutManager layoutManager2 = (LinearLayoutManager)layoutManager;
                if (layoutManager2 != null) {
                    int v = layoutManager2.findFirstVisibleItemPosition();
                    int v2 = layoutManager2.findLastVisibleItemPosition();
                    // The count includes both ends, so positions 2 through 9 give 8.
                    int visibleCount = ClickTimeTracker.visibleCount = v2 - v + 1;
                    // visibleTime is stamped only when the new count does not exceed
                    // lastVisibleCount.
                    if (ClickTimeTracker.lastVisibleCount >= ClickTimeTracker.visibleCount) {
                        ClickTimeTracker.visibleTime = SystemClock.uptimeMillis();
                    }
                    CoHostRecyclerView recyclerView2 =giftPageLoadListener.recycler;
                    if (recyclerView2 != null) {
                        HandlerHook.viewPostDelay(recyclerView2, new ARunnableS36S0101000_26(giftPageLoadListener, visibleCount, 6), giftPageLoadListener.delayMs);
                    }
                }
            }
        }
        giftPageLoadListener.loader.load(giftPageLoadListener.getRole(), giftPageLoadListener.pageIndex);
        return Unit.INSTANCE;
    }
}
