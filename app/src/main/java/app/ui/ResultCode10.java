/*
 * Immutable pair of an integer code and its message, set at construction.
 */
package app.ui;

public final class ResultCode10 {
    public final int code;
    public final String message;

    public ResultCode10(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
