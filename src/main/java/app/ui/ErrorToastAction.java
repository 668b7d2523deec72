/*
 * Shows the stored error using only the context reachable through the presenter's payment context;
 * unlike ErrorContextAction it never tries the host context.
 */
package app.ui;

import android.content.Context;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorToastAction extends LambdaBase implements Function0 {
    public final Throwable error;
    public final SubscriptionPresenter presenter;

    public ErrorToastAction(SubscriptionPresenter subscriptionPresenter, Throwable th) {
        super(0);
        this.presenter = subscriptionPresenter;
        this.error = th;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PaymentContext paymentContext = this.presenter.paymentContext;
        Reference reference;
        // When no context is reachable, null is passed on and left to showErrorSafe to handle.
        ErrorToaster.showErrorSafe((paymentContext == null || (reference = paymentContext.contextRef) == null) ? null : (Context) reference.get(), this.error);
        return Unit.INSTANCE;
    }
}
