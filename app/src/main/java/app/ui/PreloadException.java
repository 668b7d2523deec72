/*
 * A checked exception that carries either a message or a cause; PreloadBitmapCallback uses it to
 * fail a bitmap preload.
 */
package app.ui;

public final class PreloadException extends Exception {
    public static final int $stable = 8;

    public PreloadException(String message) {
        super(message);
    }

    public PreloadException(Throwable cause) {
        super(cause);
    }
}
