/*
 * Opens the Keva repository named probe_sdk_cache_store once, at class load, and shares it.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ProbeCacheStore {
    public static final Keva cacheRepo;

    static {
        cacheRepo = Keva.getRepo("probe_sdk_cache_store");
    }
}
