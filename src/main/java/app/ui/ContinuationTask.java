/*
 * Applies a TaskContinuation to a BackgroundTask and sends the result to a ResultSink. An
 * already-cancelled token or a CancellationException from the continuation leads to onCancel, and
 * any other Exception leads to onError.
 */
package app.ui;

import java.util.concurrent.CancellationException;

import tasks.ResultSink;

public final class ContinuationTask implements Runnable {

    public final CancelToken cancelSignal;
    public final ResultSink callback;
    public final TaskContinuation continuation;
    public final BackgroundTask task;

    @Override
    public final void run() {
        try {
            CancelToken token = this.cancelSignal;
            if (token != null && token.isCancelled()) {
                this.callback.onCancel();
                return;
            }
            try {
                // The continuation is given the preceding task object itself rather than a value
                // taken from it.
                Object result = this.continuation.then(this.task);
                this.callback.onSuccess(result);
                return;
            } catch (CancellationException e) {
                this.callback.onCancel();
                return;
            } catch (Exception e) {
                this.callback.onError(e);
                return;
            }
        } catch (Throwable throwable) {
            // Throwables that are not Exceptions, or that escape the callback, are dropped only
            // when ExceptionFilter marks them ignorable; all others are rethrown.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
            return;
        }
    }

    public ContinuationTask(CancelToken cancelToken, ResultSink callback, TaskContinuation taskContinuation, BackgroundTask task) {
        this.cancelSignal = cancelToken;
        this.callback = callback;
        this.continuation = taskContinuation;
        this.task = task;
    }
}
