/*
 * Carries a numeric error code with a failed request's message; the message goes to Exception and
 * is also kept in its own field.
 */
package app.ui;

public final class RequestException extends Exception {

    public final int errorCode;
    public final String errorMsg;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public RequestException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
