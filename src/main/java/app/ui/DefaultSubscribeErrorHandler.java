/*
 * Fallback handler that SubscribeErrorRouter.route uses when no listed handler accepts a
 * SubscriptionExceptionConfig. It shows the exception through ErrorHandler3.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultSubscribeErrorHandler extends AbsPaymentExceptionHandler {
    public static final DefaultSubscribeErrorHandler INSTANCE = new DefaultSubscribeErrorHandler();

    @Override
    public final boolean canHandle(SubscriptionExceptionConfig exceptionInfo) {
        return true;
    }

    @Override
    public final void handle(SubscriptionExceptionConfig exceptionInfo) {
        Exception exception = exceptionInfo.exception;
        // With no exception attached, a fixed string resource toast is shown instead.
        if (exception != null) {
            ErrorHandler3.showErrorSafe(exceptionInfo.context, exception);
        } else {
            ToastUtils.showResource(R.string.uxz);
        }
    }
}
