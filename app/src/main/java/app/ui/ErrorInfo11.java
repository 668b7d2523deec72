/*
 * An immutable error record holding a numeric code, a domain, a message and optional log details,
 * which GodaV2Monitor.onError turns into report fields.
 */
package app.ui;

/**
 * 错误信息
 */
public final class ErrorInfo11 {
    public final int code;
    public final String domain;
    public final String msg;
    public final LogInfo3 logInfo;

    public ErrorInfo11(int code, String domain, String msg, LogInfo3 logInfo) {
        this.code = code;
        this.domain = domain;
        this.msg = msg;
        this.logInfo = logInfo;
    }
}
