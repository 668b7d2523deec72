/*
 * Checked exception that carries only the message passed to Exception.
 */
package app.ui;

public final class CustomException extends Exception {
    public CustomException(String message) {
        super(message);
    }
}
