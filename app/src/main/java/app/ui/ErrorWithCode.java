/*
 * Exception that carries an integer code alongside its message and optional cause; the code is
 * readable through the field or getCode.
 */
package app.ui;

public final class ErrorWithCode extends Exception {
    public static final ErrorWithCodeCompanion Companion = new ErrorWithCodeCompanion();
    public final int code;

    public ErrorWithCode(int errorCode, String message, Throwable throwable) {
        super(message, throwable);
        code = errorCode;
    }

    public final int getCode() {
        return this.code;
    }
}
