/*
 * Unchecked exception that carries only the message passed to its constructor.
 */
package app.ui;

public final class AppRuntimeException extends RuntimeException {
    public static final int $stable = 8;

    public AppRuntimeException(String message) {
        super(message);
    }
}
