/*
 * Decorates a PayCallback5 so each pay API outcome is first marked and attached on the Cashier
 * process tracer. The outcome is then forwarded unchanged to the wrapped callback.
 */
package app.ui;

public final class CashierCallbackWrapper implements PayCallback5 {
    public final PayCallback5 delegate;

    @Override
    public void onSuccess(String response) {
        ProcessTracer tracer = TracerFactory2.forProcess("Cashier");
        tracer.mark("pay_api", "success");
        tracer.attach(response);
        // Forwarding happens after tracing, so an exception from the tracer would keep the
        // delegate from being called.
        delegate.onSuccess(response);
    }

    @Override
    public void onFailure(String errorCode, String errorContent, String errorNumber) {
        ProcessTracer tracer = TracerFactory2.forProcess("Cashier");
        tracer.mark("pay_api", "fail");
        // Only the code and content are attached; errorNumber goes only to the delegate.
        tracer.attach("erroCode=" + errorCode + ", errorContent=" + errorContent);
        delegate.onFailure(errorCode, errorContent, errorNumber);
    }

    public CashierCallbackWrapper(PayCallback5 delegate) { this.delegate = delegate; }
}
