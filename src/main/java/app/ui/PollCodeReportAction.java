/*
 * Two-argument Kotlin function that forwards a poll failure to SubscriptionPresenter.reportError.
 * It passes the integer code and wraps the Throwable in a new Exception.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PollCodeReportAction extends Lambda implements Function2 {
    public final SubscriptionPresenter presenter;

    public PollCodeReportAction(SubscriptionPresenter presenter) {
        this.presenter = presenter;
        super(2);
    }

    @Override
    public final Object invoke(Object num, Object th) {
        int intValue = ((Number) num).intValue();
        Throwable th2 = (Throwable) th;
        // Wrapping lets reportError take an Exception even when the cause is an Error.
        this.presenter.reportError(2, 41, intValue, new Exception(th2), null);
        return Unit.INSTANCE;
    }
}
