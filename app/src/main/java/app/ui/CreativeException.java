/*
 * Checked throwable with an optional message; the no-argument constructor leaves the message null.
 */
package app.ui;

public final class CreativeException extends Throwable {
    public CreativeException() {
        this(null);
    }

    public CreativeException(String message) {
        super(message);
    }
}
