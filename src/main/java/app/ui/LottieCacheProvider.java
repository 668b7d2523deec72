/*
 * Lazily creates one process-wide LottieCacheFileManager using double-checked locking on a
 * volatile field.
 */
package app.ui;

import android.content.Context;

public final class LottieCacheProvider {
    public static volatile CacheFetcher sProvider;
    public static volatile LottieCacheFileManager cacheFileManager;

    public static LottieCacheFileManager getInstance(Context context) {
        // The application context is stored rather than the one passed in; only the first caller's
        // context is used to build the manager.
        Context applicationContext = ViewUtils5.getApplicationContext(context);
        LottieCacheFileManager lottieCacheFileManager = cacheFileManager;
        if (lottieCacheFileManager == null) {
            synchronized (LottieCacheFileManager.class) {
                // Re-reading the volatile field inside the lock stops two threads from each
                // creating a manager.
                lottieCacheFileManager = cacheFileManager;
                if (lottieCacheFileManager == null) {
                    lottieCacheFileManager = new LottieCacheFileManager(new ContextCacheConfig(applicationContext));
                    cacheFileManager = lottieCacheFileManager;
                }
            }
        }
        return lottieCacheFileManager;
    }
}
