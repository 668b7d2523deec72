/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package app.ui;

public final class SearchDataException extends Exception {
    public SearchDataException(String message) {
        super(message);
    }
}
