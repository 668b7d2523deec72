/*
 * Catch-all handler for SubscriptionExceptionWithEntrance that accepts every input. It shows the
 * carried exception through ErrorHandler3.showErrorSafe.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultErrorHandler2 extends AbsPaymentExceptionHandler2 {
    public static final DefaultErrorHandler2 INSTANCE = new DefaultErrorHandler2();

    @Override
    public final boolean canHandle(SubscriptionExceptionWithEntrance exceptionInfo) {
        return true;
    }

    @Override
    public final void handle(SubscriptionExceptionWithEntrance exceptionInfo) {
        Exception exception = exceptionInfo.exception;
        // A null exception still produces feedback, through a fixed string resource toast.
        if (exception != null) {
            ErrorHandler3.showErrorSafe(exceptionInfo.context, exception);
        } else {
            ToastUtils.showResource(R.string.uxz);
        }
    }
}
