/*
 * A singleton cancellation exception with no message. Its stack trace is set to the shared empty
 * array, so creating or throwing it records no frames.
 */
package app.ui;

import java.util.concurrent.CancellationException;

public final class NoStackTraceCancellationException extends CancellationException {

    public static final NoStackTraceCancellationException INSTANCE = new NoStackTraceCancellationException();
    public static final int $stable = 0;

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(EmptyStackTraceHolder.EMPTY_STACK_TRACE);
        return this;
    }
}
