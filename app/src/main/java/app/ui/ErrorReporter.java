package app.ui;

import android.text.TextUtils;

/**
 * 错误报告器
 */
public final class ErrorReporter {
    // The shared reporter that the static report goes through.
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    public ReporterListener listener;

    /**
     * Reports a throwable through the shared reporter, with its own message.
     */
    public static void report(Throwable throwable) {
        INSTANCE.report(null, throwable);
    }

    /** 
     * 上报异常，仅在设置了 {@link #listener} 时生效
     * 
     * @param message 异常的错误信息
     * @param throwable 异常对象
     */
    public final void report(String message, Throwable throwable) {
        if (this.listener != null) {
            // An empty or null message falls back to the throwable's message, so the throwable
            // must not be null in that case. The prefix is added either way.
            String usedMsg = TextUtils.isEmpty(message) ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ttls_exception__").append(throwable.getMessage())) : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ttls_exception__").append(message));
            ExceptionMonitor.log(usedMsg, throwable, null);
        }
    }

    /** Reports a throwable through the shared reporter, with the given message. */
    public static void reportError(Throwable throwable, String message) {
        INSTANCE.report(message, throwable);
    }
}
