/*
 * Debug logging helpers. isEnabled needs both the local flag and DebugFlags22.debugEnabled.
 * logError logs to AVLog, reports to Diagnostics and may throw.
 */
package app.ui;

import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.core.utils.AVLog;

/**
 * 调试日志工具
 */
public final class DebugLog3 {

    public static boolean enabled;

    public static final boolean isEnabled() {
        return enabled && DebugFlags22.debugEnabled;
    }

    /**
     * 记录并上报错误，DebugFlags22 开启时抛出异常
     */
    public static final void logError(String message) {
        String tag = "DebugLogUtils";
        AVLog.ioe(tag, message);
        AndroidRuntimeException ex = new AndroidRuntimeException(message);
        // The report text is the tag joined directly to the message, with no separator, and the
        // report carries the same exception that may be thrown below.
        Diagnostics.logger.report(StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append(tag)
                        .append(message)), ex);
        if (DebugFlags22.isEnabled()) {
            throw ex;
        }
    }
}
