package app.ui;

/** Checked exception with an optional message. */
public final class SimpleException extends Exception {
    /**
     * Form without a message; getMessage() then returns null.
     */
    public SimpleException() {
    }

    public SimpleException(String message) {
        super(message);
    }
}
