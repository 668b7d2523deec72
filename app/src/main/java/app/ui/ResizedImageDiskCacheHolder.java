/*
 * Static cache for the value that ResizedImageDiskCacheLoadTask writes; volatile lets threads
 * other than the loading one see it.
 */
package app.ui;

public final class ResizedImageDiskCacheHolder {
  public static final ResizedImageDiskCacheHolder INSTANCE = new ResizedImageDiskCacheHolder();
  public static volatile Integer value;
  public static volatile boolean loaded;
}
