/*
 * Static insertion-ordered cache of items keyed by long id; get boxes the id and returns null both
 * for a missing key and when the lookup throws.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ItemCacheById {
    public static final Map<Long, Aweme> cache = new LinkedHashMap<>();

    public static Aweme get(long id) {
        try {
            Map<Long, Aweme> map = cache;
            return map.get(Long.valueOf(id));
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
            return null;
        }
    }
}
