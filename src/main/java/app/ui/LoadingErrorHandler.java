/*
 * Handles a loading failure for GiftSendLoadingAssem: it shows the error, shows the overlay
 * loading view, logs the error and reports it along with the throwable's error code.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.GiftSendLoadingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingErrorHandler extends LambdaBase implements Function1 {
    public final GiftSendLoadingAssem assem;

    public LoadingErrorHandler(GiftSendLoadingAssem giftSendLoadingAssem) {
        super(1);
        this.assem = giftSendLoadingAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ErrorToaster.showErrorSafe(this.assem.getContext(), th);
        ((LoadingView2) this.assem.overlayDelegate.getValue()).show();
        LiveReportUtil.logError(this.assem.getContext(), "GiftSendLoadingAssem", th);
        // Mask 2 lets reportError use its default for the second value, which is passed here as
        // null, while the code and the throwable are passed through.
        GiftSendLoadingAssem.reportError$default(this.assem, ErrorUtilsKt.getErrorCode(th), null, th, 2);
        return Unit.INSTANCE;
    }
}
