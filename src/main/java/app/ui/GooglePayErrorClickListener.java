package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener for the "google_page" button of the abnormal subscribe popup.
 *
 * <p>Tracks the click and then runs the callback.
 */
public final class GooglePayErrorClickListener implements DialogActionCallback {
    public final AbsPaymentExceptionHandler handler;
    public final SubscriptionExceptionConfig config;
    public final Function0<Unit> callback;

    public GooglePayErrorClickListener(AbsPaymentExceptionHandler handler, SubscriptionExceptionConfig config, Function0<Unit> callback) {
        this.handler = handler;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        // Track click event
        SubscriptionExceptionConfig data = this.config;
        // Tracking runs first, so the click is logged under "google_page" even if the callback
        // throws.
        AbsPaymentExceptionHandler.trackAbnormalSubscribePopupClick(
            data.errorCode,
            data.failedReason,
            data.detailCode,
            "google_page",
            data.logMap
        );
        // Runs only after the tracking call has returned.
        callback.invoke();
    }
}
