/*
 * Catch-all payment exception handler. It accepts every config and shows a toast with either the
 * exception's error text or a generic string resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultPayHandler extends AbsPaymentExceptionHandler3 {
    public static final DefaultPayHandler INSTANCE = new DefaultPayHandler();

    @Override
    public void handle(PcsExceptionConfig config) {
        Exception exception = config.exception;
        // With no exception there is nothing to describe, so a fixed resource message is shown
        // instead.
        if (exception != null) {
            ErrorToastUtils.showErrorSafe(config.context, exception);
        } else {
            ToastUtils.showRes(R.string.uxz);
        }
    }

    @Override
    public boolean canHandle(PcsExceptionConfig config) {
        return true;
    }
}
