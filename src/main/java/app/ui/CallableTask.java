/*
 * Runs a Callable and reports its outcome to a ResultSink: onCancel if the optional token is
 * already cancelled or the callable throws CancellationException, onSuccess with the returned
 * value, or onError with any other Exception.
 */
package app.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import tasks.ResultSink;

public final class CallableTask implements Runnable {

    public final CancelToken cancelSignal;
    public final ResultSink callback;
    public final Callable callable;

    @Override
    public final void run() {
        try {
            CancelToken cancel = this.cancelSignal;
            // A null token means the task cannot be cancelled before it starts.
            if (cancel != null && cancel.isCancelled()) {
                this.callback.onCancel();
                return;
            }
            try {
                this.callback.onSuccess(this.callable.call());
                return;
            } catch (CancellationException e) {
                this.callback.onCancel();
                return;
            } catch (Exception e) {
                this.callback.onError(e);
                return;
            }
        } catch (Throwable throwable) {
            // Throwables that escape the sink, or that are not Exceptions, are swallowed only when
            // ExceptionFilter calls them ignorable; any others propagate to whoever runs this
            // task.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
            return;
        }
    }

    public CallableTask(CancelToken cancelSignal, ResultSink callback, Callable callable) {
        this.cancelSignal = cancelSignal;
        this.callback = callback;
        this.callable = callable;
    }
}
