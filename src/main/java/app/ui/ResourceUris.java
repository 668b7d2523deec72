/*
 * Builds CacheKey13 values from URL strings. withPath copies an existing key with a new URL
 * string, uri and derived second field, and keeps its query params, keys, match mode and extra.
 * withQuery merges extra query params into the URL when any are given: it parses the string, keeps
 * it only if hierarchical, overlays the params on the existing query and rebuilds the URL. Without
 * params, it keeps the string and leaves uri null.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.text.a0;

public final class ResourceUris {
    public static CacheKey13 withPath(String str, Uri uri, CacheKey13 key) {
        return new CacheKey13(
                str,
                a0.LJJJJZ(
                        "/",
                        a0.LJJLIL(a0.LJJLJ(str, '?'), "#", a0.LJJLJ(str, '?'))
                ),
                uri,
                key.queryParams,
                key.keys,
                key.matchMode,
                key.extra
        );
    }

    public static CacheKey13 withQuery(String str, Set<String> keys, Map<String, String> params, ParamMode mode) {
        Uri.Builder builder = null;
        LinkedHashMap<String, String> mutableMap = null;
        Uri uri;
        String fullUrl;
        if (params != null && !params.isEmpty()) {
            if (!a0.LJJJ(str) && str != null) {
                Object parsed;
                // A parse exception is boxed rather than thrown and is then handled like a
                // non-hierarchical result.
                try {
                    Uri uri2 = UriProtector.parse(str);
                    if (!uri2.isHierarchical()) {
                        uri2 = null;
                    }
                    parsed = uri2;
                    ResultBox.constructor_impl(parsed);
                } catch (Throwable th) {
                    parsed = new ResultFailure(th);
                    ResultBox.constructor_impl(parsed);
                }
                // Strings that can't be parsed or aren't hierarchical fall back to
                // CacheKey13.DEFAULT_URI and leave builder null.
                uri = (Uri) (ResultBox.isFailure_impl(parsed) ? null : parsed);
                if (uri != null) {
                    builder = uri.buildUpon();
                } else {
                    uri = CacheKey13.DEFAULT_URI;
                }
            } else {
                uri = CacheKey13.DEFAULT_URI;
            }
            if (builder != null) {
                mutableMap = UriQueryUtils.toQueryMap(uri);
                // Given params overwrite same-named entries from the existing query; the
                // LinkedHashMap keeps existing names in their original position.
                mutableMap.putAll(params);
                // Clearing first stops old parameters from appearing twice after the merged map is
                // appended.
                builder.clearQuery();
                for (Map.Entry<String, String> entry : mutableMap.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                uri = builder.build();
                fullUrl = uri.toString();
            } else {
                // When parsing failed, the raw string is kept as the URL, and the default query
                // params take the place of the merged ones.
                mutableMap = CacheKey13.DEFAULT_QUERY_PARAMS;
                fullUrl = str;
            }
        } else {
            // With no params, the string is passed through untouched and uri stays null.
            fullUrl = str;
            uri = null;
        }
        // keys and mode come straight from the arguments; extra is always null for keys built
        // here.
        return new CacheKey13(
                fullUrl,
                a0.LJJJJZ(
                        "/",
                        a0.LJJLIL(a0.LJJLJ(str, '?'), "#", a0.LJJLJ(str, '?'))
                ),
                uri,
                mutableMap,
                keys,
                mode,
                null
        );
    }
}
