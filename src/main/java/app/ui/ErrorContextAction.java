/*
 * Shows the stored error as a toast. It first tries the host context from DisplayUtils3, then
 * falls back to the context held through the controller's payment context reference. If neither is
 * available, nothing is shown and Unit is still returned.
 */
package app.ui;

import android.content.Context;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorContextAction extends LambdaBase implements Function0 {
    public final Throwable error;
    public final PgcPurchaseController controller;

    public ErrorContextAction(PgcPurchaseController pgcPurchaseController, Throwable th) {
        super(0);
        this.controller = pgcPurchaseController;
        this.error = th;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context hostContext = DisplayUtils3.getHostContext();
        // Fallback path: each link (payment context, reference, referenced context) may be null,
        // and any null one ends the chain silently.
        if (hostContext == null) {
            PaymentContext paymentContext = this.controller.paymentContext;
            if (paymentContext != null) {
                Reference reference = paymentContext.contextRef;
                if (reference != null) {
                    hostContext = (Context) reference.get();
                    // A cleared reference yields null here, so no toast is attempted.
                    if (hostContext != null) {
                        ErrorToaster.showErrorSafe(hostContext, this.error);
                    }
                }
            }
        } else {
            ErrorToaster.showErrorSafe(hostContext, this.error);
        }
        return Unit.INSTANCE;
    }
}
