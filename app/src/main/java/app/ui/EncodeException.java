/*
 * Checked exception that the encode jobs use to wrap any failure they catch.
 */
package app.ui;

public final class EncodeException extends Exception {

    public EncodeException(String message) {
        super(message);
    }

    public EncodeException(Throwable cause) {
        super(cause);
    }
}
