package app.ui;

import java.io.PrintStream;
import java.io.PrintWriter;

// An exception that carries structured error data.
public final class GiftRenderException2 extends Exception {
    public static final int $stable = 8;
    public final PlayResult2 error;

    // Constructor creates underlying error from raw parameters.
    public GiftRenderException2(int code, String message, Throwable cause) {
        // Nothing is passed to super, so Exception.getMessage() and getCause() return null. The
        // code, message and cause live only in error.
        PlayResult2 err = new PlayResult2(code, message, cause);
        this.error = err;
    }

    // Constructor using a preconstructed error object.
    public GiftRenderException2(PlayResult2 error) {
        this.error = error;
    }

    // Exposes the underlying error for consumers.
    public final PlayResult2 getError() {
        return this.error;
    }

    // Delegates stack trace output to the wrapped error cause if available.
    @Override
    public void printStackTrace(PrintStream stream) {
        // When a cause exists, only its trace is printed and this exception's own frames are
        // omitted.
        Throwable cause = error.cause;
        if (cause != null) {
            cause.printStackTrace(stream);
            return;
        }
        super.printStackTrace(stream);
    }

    // Delegates stack trace output to the wrapped error cause if available.
    @Override
    public void printStackTrace(PrintWriter writer) {
        // With a cause set, this prints only the cause's frames, never this exception's.
        Throwable cause = error.cause;
        if (cause != null) {
            cause.printStackTrace(writer);
            return;
        }
        super.printStackTrace(writer);
    }
}
