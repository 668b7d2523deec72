/*
 * Reads search_global_image_interceptor_v2 and stores it in WarmupStarter.flagValue, wrapped in
 * TraceLogger markers.
 */
package app.ui;

/**
 * 用于搜索全局图片拦截 V2 实验流控
 */
public final class GlobalImageInterceptorV2LoadTask implements Runnable {
  @Override
  public final void run() {
    TraceLogger.begin("SearchGlobalImageLoadInterceptorV2@ffbf.loadValueAsync$2");
    // 0 is what gets stored when the settings read throws an Exception.
    int value = 0;
    try {
      try {
        SettingsService provider = InlinePermissionPromptSensitiveConfig2.provider();
        value = provider.getIntSetting(31744, 0, "search_global_image_interceptor_v2", true);
      } catch (Exception ignored) {
      }
      // Runs whether or not the read succeeded, so each run replaces the stored value.
      WarmupStarter.flagValue = value;
    } catch (Throwable th) {
      // Only throwables ExceptionFilter marks ignorable are dropped; others propagate and leave
      // the trace section without its end marker.
      if (!ExceptionFilter.isIgnorable(th)) throw th;
    }
    TraceLogger.end("SearchGlobalImageLoadInterceptorV2@ffbf.loadValueAsync$2");
  }

  public static final GlobalImageInterceptorV2LoadTask INSTANCE = new GlobalImageInterceptorV2LoadTask();
}
