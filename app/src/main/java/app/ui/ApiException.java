package app.ui;

/**
 * A failed API call: the server's error code and message, and the log id of the request that
 * failed (its X-Tt-Logid header).
 */
public class ApiException extends Exception {
    public final int errorCode;
    public final String xTtLogId;

    public ApiException(int errorCode, String message, String xTtLogId) {
        super(message);
        this.errorCode = errorCode;
        this.xTtLogId = xTtLogId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String getxTtLogId() {
        return xTtLogId;
    }
}
