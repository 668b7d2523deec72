/*
 * Reads search_global_resize_cache_refill and publishes it to the volatile
 * GlobalResizeCacheRefillHolder.value, between TraceLogger markers.
 */
package app.ui;

/**
 * 开启全局图片缓存刷新流控
 */
public final class GlobalResizeCacheRefillLoadTask implements Runnable {
  @Override
  public final void run() {
    TraceLogger.begin("SearchGlobalResizeCacheRefillExperiment@8472.loadValueAsync$2");
    // Stays 0 when the settings read throws an Exception, and 0 is then published.
    int value = 0;
    try {
      try {
        SettingsService provider = InlinePermissionPromptSensitiveConfig2.provider();
        value = provider.getIntSetting(31744, 0, "search_global_resize_cache_refill", true);
      } catch (Exception ignored) {
      }
      // The volatile write makes the value visible to other threads once this line runs.
      GlobalResizeCacheRefillHolder.value = value;
    } catch (Throwable th) {
      // Non-ignorable throwables are rethrown, skipping TraceLogger.end.
      if (!ExceptionFilter.isIgnorable(th)) throw th;
    }
    TraceLogger.end("SearchGlobalResizeCacheRefillExperiment@8472.loadValueAsync$2");
  }

  public static final GlobalResizeCacheRefillLoadTask INSTANCE = new GlobalResizeCacheRefillLoadTask();
}
