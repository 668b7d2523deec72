/*
 * Reads search_enable_resized_image_disk_cache and publishes it to the volatile
 * ResizedImageDiskCacheHolder.value, inside TraceLogger markers.
 */
package app.ui;

public final class ResizedImageDiskCacheLoadTask implements Runnable {
  @Override
  public final void run() {
    TraceLogger.begin("SearchEnableResizedImageDiskCache@13d6.loadValueAsync$2");
    // Default stored when the settings read throws an Exception.
    int value = 0;
    try {
      try {
        SettingsService provider = InlinePermissionPromptSensitiveConfig2.provider();
        value = provider.getIntSetting(31744, 0, "search_enable_resized_image_disk_cache", true);
      } catch (Exception ignored) {
      }
      // Runs after either outcome of the read, so a failure writes 0 over any earlier value.
      ResizedImageDiskCacheHolder.value = value;
    } catch (Throwable th) {
      // Non-ignorable throwables propagate and skip TraceLogger.end.
      if (!ExceptionFilter.isIgnorable(th)) throw th;
    }
    TraceLogger.end("SearchEnableResizedImageDiskCache@13d6.loadValueAsync$2");
  }

  public static final ResizedImageDiskCacheLoadTask INSTANCE = new ResizedImageDiskCacheLoadTask();
}
