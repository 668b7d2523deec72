/*
 * Throwable that holds just a message; its cause is null, and suppression and stack trace are off.
 */
package app.ui;

public final class ReviewEffectException extends Throwable {
    public static final int $stable = 8;

    public ReviewEffectException(String msg) {
        super(msg, null, false, false);
    }
}
