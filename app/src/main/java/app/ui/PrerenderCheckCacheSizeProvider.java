/*
 * Supplies the int setting player_prerender_check_cache_size with 512000 passed alongside the key.
 * PrerenderCheckCacheSizeHolder wraps it so it is read once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrerenderCheckCacheSizeProvider extends Lambda implements Function0 {

    public PrerenderCheckCacheSizeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                512000, "player_prerender_check_cache_size", true);
    }
}
