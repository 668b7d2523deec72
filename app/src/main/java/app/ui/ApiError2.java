package app.ui;

/**
 * Why a messaging request failed: the client's code, the server's status and its message, the
 * check code and its message, the log id, extra text and the throwable behind it.
 */
public class ApiError2 {
    public int code;
    public int status;
    public String statusMsg;
    public long check;
    public String checkMsg;
    public String logId;
    public String ext;
    public Throwable throwable;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public long getCheck() {
        return check;
    }

    public String getCheckMsg() {
        return checkMsg;
    }

    public String getLogId() {
        return logId;
    }

    public String getExt() {
        return ext;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "ApiError{code=" + code + ", status=" + status + ", statusMsg=" + statusMsg + ", check=" + check
                + ", checkMsg=" + checkMsg + ", logId=" + logId + ", ext=" + ext + ", throwable=" + throwable + "}";
    }
}
