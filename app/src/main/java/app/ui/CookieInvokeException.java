/*
 * Checked exception that AccountBpeaBridge.invokeDirect throws, either with only a message or with
 * the underlying cause attached.
 */
package app.ui;

public final class CookieInvokeException extends Exception {
    public CookieInvokeException(String message) {
        super(message);
    }

    public CookieInvokeException(String message, Throwable cause) {
        super(message, cause);
    }
}
