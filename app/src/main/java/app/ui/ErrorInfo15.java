/*
 * Holds an error's numeric code and message as immutable public fields.
 */
package app.ui;

/** JavaScript API error payload. */
public final class ErrorInfo15 {
    public final int code;
    public final String message;

    public ErrorInfo15(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
