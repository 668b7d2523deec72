/*
 * Unchecked exception with a fixed message; NoNetNotifier sends an instance as a message payload.
 */
package app.ui;

public final class NoNetException extends RuntimeException {
    public NoNetException() {
        super("Detector can't find net");
    }
}
