/*
 * Unchecked exception whose message is always the text InvalidDataError.
 */
package app.ui;

public final class InvalidDataError extends RuntimeException {
    public InvalidDataError() {
        super("InvalidDataError");
    }
}
