/*
 * Process-wide LRU cache of string-keyed maps that holds at most three entries.
 */
package app.ui;

import android.util.LruCache;

import java.util.Map;

public final class RequestCache {
   public static final LruCache<String, Map<String, Object>> CACHE = new LruCache<>(3);
}
