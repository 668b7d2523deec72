/*
 * Checked exception, with a message and a cause, that the frame listeners hand to their result
 * sink when frame conversion fails.
 */
package app.ui;

public final class FrameProcessException extends Exception {
    public static final int $stable = 8;

    public FrameProcessException(String message, Throwable cause) {
        super(message, cause);
    }
}
