/*
 * Process-wide in-memory cache of maps, keyed by the channel and bundle query parameters of a URL.
 * A URL lacking either parameter is neither stored nor found.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LynxDataCache {
    /**
     * The table is shared across threads, and stored values are the map objects exactly as passed
     * to putCachedData.
     */
    public static final ConcurrentHashMap<String, Map<?, ?>> cache = new
            ConcurrentHashMap<>();

    /** Builds a "channel/bundle" key from the url, or null when either is missing. */
    public static String buildCacheKey(String url) {
        Uri uri = SparkUrlUtils.parseUri(url);
        String channel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "channel");
        String bundle = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "bundle");
        if (StringParser.isNotEmpty(channel) && StringParser.isNotEmpty(bundle)) {
            // For example, channel=search and bundle=card.js give the key search/card.js.
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(channel).append('/').append(bundle));
        }
        return null;
    }

    public static Map getCachedData(String str) {
        String key = buildCacheKey(str);
        if (key != null) {
            return cache.get(key);
        }
        return null;
    }

    public static void putCachedData(String str, Map<?, ?> map) {
        String key = buildCacheKey(str);
        if (key != null) {
            // The first write wins: once a key has a value, later puts for that key are ignored.
            if (cache.get(key) == null) {
                cache.put(key, map);
            }
        }
    }
}
