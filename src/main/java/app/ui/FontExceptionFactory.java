/*
 * Converts an effect-manager error into a FontException that keeps its error code, with a message
 * of log id, a space and the error message. Example: log id "a1" and message "timeout" give "a1
 * timeout".
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

public final class FontExceptionFactory {
    public static FontException fromExceptionResult(ExceptionResult exceptionResult) {
        int errorCode = exceptionResult.getErrorCode();
        StringBuilder builder = StringBuilderUtils.builder();
        String result = StringBuilderUtils.build(builder.append(exceptionResult.getLogId())
                .append(' ')
                .append(exceptionResult.getMsg()));
        return new FontException(errorCode, result);
    }
}
