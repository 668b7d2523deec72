/*
 * Handles a click by recording "contact_us" against the sheet host, then either passing the string
 * n with the context to the action handler service at once when DisplayUtils3 reports portrait, or
 * otherwise posting an analytics event and a close-panel event and running the action half a
 * second later on the LogCategory5 executor.
 */
package app.ui;

import Y.ARunnableS20S1100000_17;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class ContactUsAction2 implements ClickPresenterAlt {
    public final SheetCancelTracker tracker;
    public final TuxSheetHost host;
    public final Context context;

    @Override // app.ui.ClickPresenterAlt
    public final void onAction(String n) {
        SheetCancelTracker.track(this.host, "contact_us");
        if (DisplayUtils3.isPortrait()) {
            ServiceLocator26.getService(IActionHandlerService.class).handle(this.context, n);
        } else {
            EventBus10 content = EventBus10.getInstance();
            content.post(new AnalyticsEvent3(1));
            content.post(new CloseRechargePanelEvent("NormalRechargePanel", "IAP_UNAVAILABLE"));
            // The delayed runnable gets the same context and n; its last argument is 2 here and 3
            // in LearnMoreAction.
            ViewUtils5.postDelayed(500L, LogCategory5.executor, new ARunnableS20S1100000_17(this.context, n, 2));
        }
    }

    public ContactUsAction2(SheetCancelTracker bottomSheetDialog, TuxSheetHost countDownLatch, Context content) {
        this.tracker = bottomSheetDialog;
        this.host = countDownLatch;
        this.context = content;
    }
}
