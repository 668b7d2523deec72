/*
 * Handles a timed-out asynchronous query: it logs a result event with code 7 and SERVICE_TIMEOUT,
 * then gives the callback the timeout result with two empty product lists.
 */
package app.ui;

public final class AsyncTimeoutRunnable implements Runnable {
    public final BillingClientCore client;
    public final ResultCallback87 callback;

    public AsyncTimeoutRunnable(BillingClientCore client, ResultCallback87 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TraceLogger.begin("");
        try {
            this.client.sendResultEvent(7, BillingResults.SERVICE_TIMEOUT, LocationRequirement.EXECUTE_ASYNC_TIMEOUT);
            this.callback.onResult(BillingResults.SERVICE_TIMEOUT, new ProductLists(ImmutableLists.of(), ImmutableLists.of()));
        } catch (Throwable n) {
            // A throwable propagates unless ExceptionFilter.isHandled accepts it; an accepted one
            // is dropped and the end trace still runs.
            if (!ExceptionFilter.isHandled(n)) {
                throw n;
            }
        }
        TraceLogger.end("");
    }
}
