/*
 * Checked exception signalling that no valid content was found, with a fixed default message when
 * none is given.
 */
package app.ui;

public final class NoValidContentException extends Exception {
    public static final int $stable = 8;

    /**
     * Gives callers a fixed message so they need not supply one.
     */
    public NoValidContentException() {
        this("no valid content");
    }

    public NoValidContentException(String message) {
        super(message);
    }
}
