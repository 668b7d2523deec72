/*
 * Logs an action from a payment error dialog, then sends the user to an external store page
 * through the captured IapService. caseIndex 0 logs through the popup handler and opens the main
 * page, 1 logs through the retry handler and opens the order history, and any other value does
 * nothing. Neither handler dismisses the dialog.
 */
package Y;

import android.content.Context;

import app.ui.DialogAction4;
import app.ui.ExchangeSource;
import app.ui.ExternalPage;
import app.ui.GpayErrorPopupHandler;
import app.ui.GpayErrorRetryHandler;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.iap.service.IapService;

public class PlayStoreDialogListener implements DialogAction4 {
    /**
     * Fixed at construction, it picks which of the two handlers onClick runs.
     */
    public final int caseIndex;
    // Captured values; the first one is never read by these handlers.
    public Object unused;
    public Object eventTracker;
    public Object iapService;
    public Object context;

    public PlayStoreDialogListener(Object unused, Object eventTracker, Object iapService, Object context, int i) {
        this.caseIndex = i;
        this.unused = unused;
        this.eventTracker = eventTracker;
        this.iapService = iapService;
        this.context = context;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                onOpenMainPage(this, liveDialog);
                return;
            case 1:
                onOpenOrderHistory(this, liveDialog);
                return;
            default:
                return;
        }
    }

    public static final void onOpenMainPage(PlayStoreDialogListener playStoreDialogListener, LiveDialog liveDialog) {
        // The action is logged before the page opens, with the captured tracker cast to
        // ExchangeSource; the page is then opened with the stored Context.
        GpayErrorPopupHandler.trackAction((ExchangeSource) playStoreDialogListener.eventTracker, "go_to_google_play_store");
        ((IapService) playStoreDialogListener.iapService).openExternalPage(ExternalPage.MAIN_PAGE, (Context) playStoreDialogListener.context);
    }

    public static final void onOpenOrderHistory(PlayStoreDialogListener playStoreDialogListener, LiveDialog liveDialog) {
        GpayErrorRetryHandler.trackAction((ExchangeSource) playStoreDialogListener.eventTracker, "go_to_google_play_store");
        ((IapService) playStoreDialogListener.iapService).openExternalPage(ExternalPage.ORDER_HISTORY, (Context) playStoreDialogListener.context);
    }
}
