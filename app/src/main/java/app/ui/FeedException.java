/*
 * Checked exception that holds only a message string, passed straight to Exception.
 */
package app.ui;

public class FeedException extends Exception {
    public FeedException(String message) {
        super(message);
    }
}
