/*
 * Holds the Context that LottieCacheFileManager.getCacheDir casts back to find the cache root.
 */
package app.ui;

import android.content.Context;

public final class ContextCacheConfig implements CacheConfig10 {
    public final Context context;

    public ContextCacheConfig(Context context) {
        this.context = context;
    }
}
