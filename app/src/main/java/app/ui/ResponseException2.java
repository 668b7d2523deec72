/*
 * Checked exception pairing an integer code with a message string.
 */
package app.ui;

public final class ResponseException2 extends Exception {
    public final int code;

    public ResponseException2(int code, String message) {
        super(message);
        this.code = code;
    }
}
