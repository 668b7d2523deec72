/*
 * Holds a numeric error code and its message; both fields are fixed when the object is built.
 */
package app.ui;

public final class ErrorInfo12 {

    public final int  code;
    public final String message;

    public ErrorInfo12(int code, String message) {
        this.code    = code;
        this.message = message;
    }
}
