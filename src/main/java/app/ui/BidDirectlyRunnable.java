/*
 * Reports the outcome of a direct bid back onto the bid card: it clears the button's loading state
 * and, on failure, shows a toast with the returned message or with a default string resource.
 * run() wraps this work in a named trace section.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class BidDirectlyRunnable implements Runnable {
    public final BidCardBase host;
    public final boolean success;
    public final String message;

    public BidDirectlyRunnable(BidCardBase cardBase, boolean success, String message) {
        host = cardBase;
        this.success = success;
        this.message = message;
    }

    public final void showResult() {
        // Loading is cleared on success and failure alike; a card that has no bid view skips only
        // this step.
        BaseBidCardView bidCardView = host.getBidCardView();
        if (bidCardView != null) {
            bidCardView.setBtnLoading(false);
        }
        if (!success) {
            // Falls back to the default text when no message was returned
            if (!TextChecks.isNotEmpty(message)) {
                ToastBuilder toast = new ToastBuilder(host);
                toast.setTextRes(R.string.hws);
                toast.show();
                return;
            }
            ToastBuilder toast = new ToastBuilder(host);
            toast.setText(message);
            toast.show();
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("UsBidPopCardBaseView@fbef.bidDirectly$1$1$1");
        try {
            showResult();
        } catch (Throwable e) {
            // An exception that ExceptionGuard reports as handled is swallowed, so execution
            // continues and the trace section is still closed.
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceSection.end("UsBidPopCardBaseView@fbef.bidDirectly$1$1$1");
    }
}
