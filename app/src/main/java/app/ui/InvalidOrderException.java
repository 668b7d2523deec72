/*
 * Checked exception whose message is always the fixed text "InvalidOrder"; it has no fields.
 */
package app.ui;

public final class InvalidOrderException extends Exception {
    public InvalidOrderException() {
        super("InvalidOrder");
    }
}
