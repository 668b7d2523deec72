/*
 * Builds string keys from a prefix and argument hash codes, and holds a concurrent map from
 * strings to BaseAIGCHandler.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class AigcCacheKeyBuilder {
  public final ConcurrentHashMap<String, BaseAIGCHandler> cacheMap = new ConcurrentHashMap<>();

  public static String buildKey(String prefix, Object... args) {
    StringBuilder builder = new StringBuilder();
    builder.append(prefix).append('_');
    for (Object arg : args) {
      // Each argument adds its hashCode, or the word null, followed by an underscore, so prefix a
      // with arguments 7 and null gives a_7_null_.
      String hashStr = (arg != null) ? String.valueOf(arg.hashCode()) : "null";
      builder.append(hashStr).append('_');
    }
    return builder.toString();
  }
}
