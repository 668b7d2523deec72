/*
 * Handles a click by recording "learn_more" against the sheet host, then either passing the string
 * n with the context to the action handler service at once when DisplayUtils3 reports portrait, or
 * otherwise posting an analytics event and a close-panel event with reason "IAP_PENDING" and
 * running the action half a second later on the LogCategory5 executor.
 */
package app.ui;

import Y.ARunnableS20S1100000_17;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class LearnMoreAction implements ClickPresenterAlt {
    public final PanelCancelTracker tracker;
    public final TuxSheetHost host;
    public final Context context;

    @Override // app.ui.ClickPresenterAlt
    public final void onAction(String n) {
        PanelCancelTracker.track(this.host, "learn_more");
        if (DisplayUtils3.isPortrait()) {
            ServiceLocator26.getService(IActionHandlerService.class).handle(this.context, n);
        } else {
            EventBus10 countDownLatch = EventBus10.getInstance();
            countDownLatch.post(new AnalyticsEvent3(1));
            countDownLatch.post(new CloseRechargePanelEvent("NormalRechargePanel", "IAP_PENDING"));
            // Runs 500 ms after both events are posted, with the same context and n and a last
            // argument of 3.
            ViewUtils5.postDelayed(500L, LogCategory5.executor, new ARunnableS20S1100000_17(this.context, n, 3));
        }
    }

    public LearnMoreAction(PanelCancelTracker panelCancelTracker, TuxSheetHost bottomSheetDialog, Context countDownLatch) {
        this.tracker = panelCancelTracker;
        this.host = bottomSheetDialog;
        this.context = countDownLatch;
    }
}
