/*
 * Holds one shared LRU cache of drawables by string key, keeping at most 20 entries.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

public final class DrawableCache2 {

    public static final LruCache<String, Drawable> cache = new LruCache<>(20);

    static {
        new LruCache<>(20);
    }
}
