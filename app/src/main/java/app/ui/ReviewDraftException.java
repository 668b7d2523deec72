/*
 * Message-only Throwable built with a null cause, with suppression and stack trace turned off.
 */
package app.ui;

public final class ReviewDraftException extends Throwable {
    public static final int $stable = 8;

    public ReviewDraftException(String msg) {
        super(msg, null, false, false);
    }
}
