/*
 * A static cache of integers keyed by a prefix joined to a key, plus shared index and currentKey
 * fields. Each read and each write builds the same concatenated string and uses it as the map key.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class PhotoIndexHelper {
   public static final ConcurrentHashMap<String, Integer> valueMap = new ConcurrentHashMap<>();
   public static int index = 0;
   public static String currentKey = "";

   /**
    * A null prefix and a missing entry both give 0, so a stored 0 reads the same as no entry. For
    * example, prefix "p" with key "7" reads the entry "p7".
    */
   public static int getCachedInt(String prefix, String key) {
      if (prefix == null) {
         return 0;
      } else {
         Integer value = valueMap.get(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(prefix).append(key)));
         return value != null ? value : 0;
      }
   }

   /**
    * The write is skipped when prefix is null. A null value would make ConcurrentHashMap.put
    * throw.
    */
   public static void putCachedInt(Integer value, String prefix, String key) {
      if (prefix != null) {
         valueMap.put(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(prefix).append(key)), value);
      }

   }
}
