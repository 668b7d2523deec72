/*
 * Helpers over the shared SchemaRouteCache: evicting entries by key prefix, caching a schema's
 * route, and preloading a header image named in a schema's query.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class GameSchemaCacheUtils {
    // Destroys every cached page whose key starts with "host_prefix".
    public static final void removeCachedEntries(String host, String prefix) {
        SchemaRouteCache cache = SchemaRouteCache.INSTANCE;
        // An empty host ends the call with nothing removed, even when prefix is non-empty.
        if (host.length() == 0) {
            return;
        }
        // Keys are copied to a list and matches are collected first, so removal happens after the
        // scan instead of during enumeration of the map.
        ArrayList keys = Collections.list(cache.cache.keys());
        ArrayList result = new ArrayList();
        for (Object key : keys) {
            String str = (String) key;
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append(host);
            sb.append('_');
            sb.append(prefix);
            // The match is case-sensitive: host "game" with prefix "42" removes "game_42" and
            // "game_421" but not "Game_42".
            if (StringsKt.startsWith(str, StringBuilderUtils.build(sb), false)) {
                result.add(key);
            }
        }
        for (Object key : result) {
            CacheEntry entry = cache.cache.remove(key);
            // A key that another caller removed in the meantime yields null and is skipped.
            if (entry != null) {
                entry.destroy();
            }
        }
    }

    public static final void cacheSchemaRoute(String schema, Map<String, String> map) {
        SchemaRouteCache.INSTANCE.cacheRoute(schema, map);
    }

    public static final void applyHeaderImage(String schema) {
        // Any Throwable from parsing header_info or loading the image is caught and wrapped, so
        // this method never throws.
        try {
            String headerInfo = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(schema), "header_info");
            String headerImageUrl = new JSONObject(headerInfo).optString("header_image_url");
            // An absent or empty header_image_url, which optString returns as "", loads nothing.
            if (headerImageUrl.length() == 0) {
                return;
            }
            ImageLoader.create().setUrl(headerImageUrl).load();
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
    }
}
