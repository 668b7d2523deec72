/*
 * Reports a timed-out request: it sends a result event with code 4 and SERVICE_TIMEOUT, then calls
 * the listener with SERVICE_TIMEOUT and the label held by the LabelHolder.
 */
package app.ui;

public final class ListenerResultRunnable implements Runnable {
    public final BillingClientCore client;
    public final ConsumeListener2 listener;
    public final LabelHolder label;

    public ListenerResultRunnable(BillingClientCore client, ConsumeListener2 listener, LabelHolder label) {
        this.client = client;
        this.listener = listener;
        this.label = label;
    }

    @Override
    public final void run() {
        TraceLogger.begin("");
        try {
            this.client.sendResultEvent(4, BillingResults.SERVICE_TIMEOUT, LocationRequirement.EXECUTE_ASYNC_TIMEOUT);
            // label.label is read when the runnable runs, not when it is built, so a value set on
            // the holder in between is the one passed.
            this.listener.onResult(BillingResults.SERVICE_TIMEOUT, this.label.label);
        } catch (Throwable n) {
            if (!ExceptionFilter.isHandled(n)) {
                throw n;
            }
        }
        TraceLogger.end("");
    }
}
