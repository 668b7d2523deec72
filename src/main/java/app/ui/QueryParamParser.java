/*
 * Parses query strings into maps from each decoded key to the list of its decoded values. Results
 * are stored in an LruCache of 100 entries keyed by the raw string. parseQuery works through the
 * pieces that a0.LJJL returns for the input. For each piece whose own a0.LJJL result has exactly
 * two parts, it URL-decodes both parts and adds the value to that key's list. resizeCaches applies
 * one size to all three caches and reports failures to PumbaaMonitor instead of throwing.
 */
package app.ui;

import android.util.LruCache;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.a0;

public final class QueryParamParser {
    public static final QueryParamParser INSTANCE = new QueryParamParser();
    public static final LruCache<String, Map<String, List<String>>> multiValueCache = new LruCache<>(100);
    public static final LruCache<String, Map<String, String>> singleValueCache = new LruCache<>(100);
    public static final LruCache<String, Map<String, String>> decodedCache = new LruCache<>(100);

    public static Map parseQuery(String str) {
        try {
            // Empty input returns MapUtils.emptyMap() and is never cached. Null input throws
            // NullPointerException here, which sneakyThrow rethrows unchanged.
            if (str.length() == 0) {
                return MapUtils.emptyMap();
            }
            // A cache hit returns the same map object, so every caller with that string shares it.
            Map<String, List<String>> map = multiValueCache.get(str);
            if (map != null) {
                return map;
            }
            HashMap hashMap = new HashMap();
            for (String param : (List<String>) a0.LJJL(str, new char[]{}, false, 0, 6)) {
                List keyValue = a0.LJJL(param, new char[]{}, false, 2, 2);
                // Pieces that do not yield exactly two parts are skipped without error.
                if (keyValue.size() == 2) {
                    // Decoding uses UTF-8, so + becomes a space and %XX escapes are resolved; a
                    // malformed escape throws IllegalArgumentException, which escapes through
                    // sneakyThrow.
                    String decode = URLDecoder.decode((String) ListProtector.get(keyValue, 0), StandardCharsets.UTF_8.name());
                    String decode2 = URLDecoder.decode((String) ListProtector.get(keyValue, 1), StandardCharsets.UTF_8.name());
                    // A repeated key goes through list.add on the existing list, so two pieces
                    // decoding to key a with values 1 and 2 leave a mapped to [1, 2].
                    if (!hashMap.containsKey(decode)) {
                        hashMap.put(decode, ListUtils.listOf(new String[]{decode2}));
                    } else {
                        List<String> list = (List) hashMap.get(decode);
                        if (list != null) {
                            list.add(decode2);
                        }
                    }
                }
            }
            // Only a fully parsed map is cached; a throw partway through leaves the cache
            // untouched.
            multiValueCache.put(str, hashMap);
            return hashMap;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * A smaller size may evict entries. A size of zero or less makes LruCache.resize throw; that
     * throwable is reported to PumbaaMonitor, and any caches not yet resized keep their old size.
     */
    public static void resizeCaches(int size) {
        Object obj;
        try {
            multiValueCache.resize(size);
            singleValueCache.resize(size);
            decodedCache.resize(size);
            obj = Unit.INSTANCE;
            Result.constructor_impl(obj);
        } catch (Throwable th) {
            Object obj2 = new ResultFailure(th);
            Result.constructor_impl(obj2);
            obj = obj2;
        }
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(obj);
        if (exceptionOrNull != null) {
            PumbaaMonitor.reportException(exceptionOrNull);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
