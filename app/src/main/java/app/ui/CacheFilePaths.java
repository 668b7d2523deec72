/*
 * Derives a cache file name from a base path: "img" gives "img.done" when finished, else
 * "img.temp".
 */
package app.ui;

public final class CacheFilePaths {
   public static String buildCachePath(String path, boolean isDone) {
      return isDone ? StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(path).append(".done")) : StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(path).append(".temp"));
   }
}
