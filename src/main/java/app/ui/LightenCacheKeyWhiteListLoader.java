/*
 * Lazy-value loader that reads the cache key whitelist string from the primary provider, passing
 * an empty string with the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LightenCacheKeyWhiteListLoader extends Lambda implements Function0<String> {

    public LightenCacheKeyWhiteListLoader() {
        super(0);
    }

    @Override
    public String invoke() {
        return AbConfigProvider.getPrimaryProvider().getStringValue(31744, "lighten_cache_key_white_list", "", true);
    }
}
