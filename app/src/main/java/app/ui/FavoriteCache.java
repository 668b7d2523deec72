/*
 * Holds process-wide static state: a string-to-string LRU cache capped at thirty entries and two
 * boolean flags.
 */
package app.ui;

import android.util.LruCache;

public final class FavoriteCache {
    public static final LruCache<String, String> cache = new LruCache<>(30);
    public static boolean isChecked;
    public static boolean isEnabled;
}
