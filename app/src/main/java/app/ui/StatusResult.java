/*
 * An immutable pair of an integer code and a message string.
 */
package app.ui;

public final class StatusResult {

    public final int code;
    public final String message;

    public StatusResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
