package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener for the "google_page" button of the abnormal subscribe popup.
 *
 * <p>Tracks the click and then runs the callback.
 */
public final class GooglePageClickListener2 implements DialogActionCallback {
    public final AbsPaymentExceptionHandler2 handler;
    public final SubscriptionExceptionWithEntrance config;
    public final Function0<Unit> callback;

    public GooglePageClickListener2(AbsPaymentExceptionHandler2 handler, SubscriptionExceptionWithEntrance config, Function0<Unit> callback) {
        this.handler = handler;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        // Track click event
        SubscriptionExceptionWithEntrance data = this.config;
        // Tracking runs first, so the click is logged under "google_page" even if the callback
        // throws.
        AbsPaymentExceptionHandler2.logPopupClick(
            data.errorCode,
            data.failedReason,
            "google_page",
            data.showEntrance,
            data.logMap
        );
        // Runs only after the tracking call has returned.
        callback.invoke();
    }
}
