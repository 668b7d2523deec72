/*
 * Shared helpers for the response cache, using the same Keva store as ResponseCacheStore.
 * removeAll erases a key together with its derived expiry, query and version keys.
 * parseContentType splits a content-type header into a mime type and a charset name.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class CacheUtils {
    public static final List<String> noCacheDirectives;
    public static final Keva store;

    public static void remove(String str) {
        store.erase(str);
    }

    public static void removeAll(String str) {
        remove(str);
        CacheEntry25.Companion.getClass();
        remove(HttpCacheUtils.getExpiredTimeKey(str));
        remove(HttpCacheUtils.getQueryKey(str));
        remove(HttpCacheUtils.getVersionKey(str));
    }

    public static Pair parseContentType(Map map) {
        MediaTypeFactory mediaType;
        Charset charset;
        String str;
        String str2;
        // Returns null when there are no headers, when there is no key spelled exactly
        // "content-type", or when the value does not parse.
        if (map == null || (str2 = (String) map.get("content-type")) == null || (mediaType = MediaTypeFactory.parse(str2)) == null) {
            return null;
        }
        String obj = StringBuilderHelper.build(StringBuilderHelper.obtain().append(mediaType.type).append('/').append(mediaType.subtype));
        charset = mediaType.charset(null);
        // A missing charset becomes "utf-8"; otherwise Charset.toString gives the canonical name,
        // such as "UTF-8".
        if (charset == null || (str = charset.toString()) == null) {
            str = "utf-8";
        }
        return new Pair<>(obj, str);
    }

    static {
        Object o = CacheUtils.noCacheDirectives;
        noCacheDirectives = ListUtils16.listOf(new String[]{"no-store", "no-cache", "max-age=0", "max-age=0", "must-revalidate",
                "proxy-revalidate"});
        store = ResponseCacheStore.keva;
    }
}
