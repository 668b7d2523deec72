/*
 * Static helpers that forward relation-storage log lines to Logger with the tag prefixed by
 * "@RelStorage_". For example, tag "sync" is logged under "@RelStorage_sync".
 */
package app.ui;

public final class RelStorageLogger {
    public static final int TAG_LEVEL = 0;

    /**
     * Builds the tag the same way as logInfo and also passes the throwable to Logger.logThrowable.
     */
    public static void logError(String tag, String message, Throwable throwable) {
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger.logThrowable(StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("@RelStorage_").append(tag)), message, throwable);
    }

    public static void logInfo(String tag, String message) {
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger.logMessage(StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("@RelStorage_").append(tag)), message);
    }
}
