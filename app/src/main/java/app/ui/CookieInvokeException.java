package app.ui;

/**
 * Thrown by invokeDirect when the cookie manager is missing or reading the cookie fails.
 */
public final class CookieInvokeException extends Exception {
    public CookieInvokeException(String str) {
        super(str);
    }

    public CookieInvokeException(String str, Throwable th) {
        super(str, th);
    }
}
