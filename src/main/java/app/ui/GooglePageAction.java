/*
 * Dialog button callback that reports a "google_page" click for the exception config and then runs
 * the supplied Function0.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GooglePageAction implements DialogActionCallback {
    public final AbsPaymentExceptionHandler3 handler;
    public final PcsExceptionConfig config;
    public final Function0<Unit> callback;

    public GooglePageAction(AbsPaymentExceptionHandler3 handler, PcsExceptionConfig config, Function0<Unit> callback) {
        this.handler = handler;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        AbsPaymentExceptionHandler3.reportClick(this.config, "google_page");
        // The callback runs after reporting, so the click is recorded before any effect the
        // callback has.
        this.callback.invoke();
    }
}
