/*
 * Static helpers that wrap a message as "[tag]message" in a pooled StringBuilder and log it under
 * the "SystemNotification" tag. logMessage uses a fixed bracket tag at info level, and logWithTag
 * uses the caller's tag at warning level.
 */
package app.ui;

public final class SystemNotificationLogger {
    public static final void logMessage(String message) {
        int fieldValue = OptimizerHelper.blackDenseRegionValue;

        StringBuilder sb = StringBuilderPool.obtain();
        // Using char literals
        String msg = StringBuilderPool.toStringAndRelease(sb.append('[').append("SystemNotificationListViewModel").append(']').append(message));

        Logger.logInfo("SystemNotification", msg);
    }

    public static final void logWithTag(String tag, String message) {
        int fieldValue = OptimizerHelper.blackDenseRegionValue;

        StringBuilder sb = StringBuilderPool.obtain();
        // Using char literals
        String msg = StringBuilderPool.toStringAndRelease(sb.append('[').append(tag).append(']').append(message));

        Logger.logWarning("SystemNotification", msg);
    }
}
