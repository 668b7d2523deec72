/*
 * Checked exception that carries a numeric error code with its message, and ErrorPairMapper reads
 * both back unchanged.
 */
package app.ui;

public final class ApiErrorException3 extends Exception {
    public final int errorCode;
    public final String errorMessage;

    public ApiErrorException3(int errorCode, String errorMessage) {
        // The message also goes to Exception, so getMessage and getErrorMessage return the same
        // text.
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
