/*
 * Reads search_global_custom_disk_cache from the settings service and stores it in
 * LazyFlagChecker.flagValue, between TraceLogger begin and end markers.
 */
package app.ui;

/**
 * 用于搜索全局图片硬盘缓存实验流控
 */
public final class GlobalCustomDiskCacheLoadTask implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("SearchGlobalCustomImageDiskCache@dfdd.loadValueAsync$2");
        // Starts at 0, so a failed read stores 0.
        int value = 0;
        try {
            try {
                // The inner catch covers Exception only; Errors reach the outer ExceptionFilter
                // check.
                SettingsService provider = InlinePermissionPromptSensitiveConfig2.provider();
                value = provider.getIntSetting(31744, 0, "search_global_custom_disk_cache", true);
            } catch (Exception ignored) {
            }
            // The store runs even after a swallowed read failure, so a failure overwrites any
            // previous value with 0.
            LazyFlagChecker.flagValue = value;
        } catch (Throwable th) {
            // Ignorable throwables are dropped; others propagate and skip TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(th)) throw th;
        }
        TraceLogger.end("SearchGlobalCustomImageDiskCache@dfdd.loadValueAsync$2");
    }

    public static final GlobalCustomDiskCacheLoadTask INSTANCE = new GlobalCustomDiskCacheLoadTask();
}
