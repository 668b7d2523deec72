package app.ui;

public final class RelStorageLogger {
    public static final int TAG_LEVEL = 0;

    public static void logError(String str, String str2, Throwable th) {
        int i = OptimizerHelper.blackDenseRegionValue;
        // Every tag gets the "@RelStorage_" prefix, so "sync" is logged as "@RelStorage_sync".
        Logger.logThrowable(StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("@RelStorage_").append(str)), str2, th);
    }

    public static void logInfo(String str, String str2) {
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger.logMessage(StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("@RelStorage_").append(str)), str2);
    }
}
