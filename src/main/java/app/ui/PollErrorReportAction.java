/*
 * Two-argument Kotlin function that reports a poll failure to
 * PgcPurchaseController.reportPurchaseFailure. The Throwable is wrapped in a new Exception.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PollErrorReportAction extends Lambda implements Function2 {
    public final PgcPurchaseController controller;

    public PollErrorReportAction(PgcPurchaseController controller) {
        this.controller = controller;
        super(2);
    }

    @Override
    public final Object invoke(Object num, Object th) {
        ((Number) num).intValue();
        Throwable th2 = (Throwable) th;
        // Wrapping turns any Throwable, including an Error, into the Exception type the report
        // method takes.
        this.controller.reportPurchaseFailure(2, null, 41, new Exception(th2), null);
        return Unit.INSTANCE;
    }
}
