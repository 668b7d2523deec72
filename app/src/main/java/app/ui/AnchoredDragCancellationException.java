/*
 * A cancellation exception with a fixed message that skips stack capture, so ending a drag by
 * throwing it stays cheap.
 */
package app.ui;

import java.util.concurrent.CancellationException;

public final class AnchoredDragCancellationException extends CancellationException {
    public static final int $stable = 0;

    public AnchoredDragCancellationException() {
        super("Anchored drag finished");
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
