/*
 * A cancellation exception raised when a child of a scoped flow is cancelled. It sets a fresh
 * empty stack trace instead of capturing one.
 */
package app.ui;

import java.util.concurrent.CancellationException;

public final class ScopedFlowChildCancellationException extends CancellationException {
    public ScopedFlowChildCancellationException() {
        super("Child of the scoped flow was cancelled");
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
