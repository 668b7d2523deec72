/*
 * Holds shared static state: one ImageDarknessHelper and three BoundedLruCache instances, each
 * built with 128, keyed by a string or by a string and float pair.
 */
package app.ui;

import kotlin.Pair;

public final class ImageColorCaches {
   public static final ImageDarknessHelper helper = new ImageDarknessHelper();
   public static final BoundedLruCache<String, Boolean> booleanCache = new BoundedLruCache<>(128);
   public static final BoundedLruCache<String, Integer> intCache = new BoundedLruCache<>(128);
   public static final BoundedLruCache<Pair<String, Float>, Pair<Boolean, Boolean>> pairCache = new BoundedLruCache<>(128);
}
