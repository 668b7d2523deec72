/*
 * A cancellation exception signalling that pointer input was reset. It reuses the shared empty
 * stack trace, so creating it captures no stack.
 */
package app.ui;

import java.util.concurrent.CancellationException;

public final class PointerResetCancellationException extends CancellationException {
    public static final int $stable = 0;

    public PointerResetCancellationException() {
        super("Pointer input was reset");
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(EmptyStackTraceHolder.EMPTY_STACK_TRACE);
        return this;
    }
}
