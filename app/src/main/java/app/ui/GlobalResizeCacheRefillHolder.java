/*
 * Static cache for the search_global_resize_cache_refill value written by
 * GlobalResizeCacheRefillLoadTask; volatile makes that write visible to reader threads.
 */
package app.ui;

public final class GlobalResizeCacheRefillHolder {
  public static final GlobalResizeCacheRefillHolder INSTANCE = new GlobalResizeCacheRefillHolder();
  public static volatile Integer value;
  public static volatile boolean loaded;
}
