/*
 * Lynx view client for a LynxFeedBannerCard; in LJFF it may post a MergedRunnable for the card on
 * the main handler, then always sends a load-error report with the elapsed time.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxViewClient;

import lambdas.MergedRunnable;

public final class LynxErrorClient extends LynxViewClient {
    public final LynxFeedBannerCard this$0;

    public LynxErrorClient(LynxFeedBannerCard lynxFeedBannerCard) {
        this.this$0 = lynxFeedBannerCard;
    }

    @Override
    public final void LJFF(LynxError lynxError) {
        int code;
        String message;
        if (lynxError != null) {
            code = lynxError.LIZIZ();
            message = lynxError.LIZJ();
            if (message == null) {
                message = "";
            }
        } else {
            // A null error is reported with code -1 and an empty message.
            code = -1;
            message = "";
        }
        // The runnable is posted only when enableRetry is set and the code is absent from
        // retryIgnoreCodes; ignored codes are still reported.
        if (IncentiveLynxCardConfigHolder.enableRetry && !IncentiveLynxCardConfigHolder.retryIgnoreCodes.contains(code)) {
            MainHandlerHolder.getMainHandler().post(new MergedRunnable(this.this$0, 128));
        }
        // Duration is now minus the card's startTimeMillis, e.g. 1000 to 1450 gives 450 ms;
        // reportLoadError sends nothing when url is null.
        LynxFeedMonitor.reportLoadError(code, this.this$0.url, System.currentTimeMillis() - this.this$0.startTimeMillis, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("lynx fail: ").append(message)));
    }

    @Override
    public final void LJIIJ() {
    }
}
