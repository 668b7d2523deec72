/*
 * PayListener whose onCancel cancels the service held by the given PayServiceHolder.
 */
package app.ui;

public final class PayCancelCallback implements PayListener {
    public final PayServiceHolder host;

    public PayCancelCallback(PayServiceHolder payServiceHolder) {
        this.host = payServiceHolder;
    }

    @Override
    public final void onCancel() {
        this.host.getService().cancel();
    }
}
