/*
 * Reads a cached list of strings from a Keva store and returns it paired with a reason string that
 * says why it may be empty. The list is stored as a JSON string array under one key and parsed
 * with GsonHelper2 on every call; nothing here writes it.
 */
package app.ui;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class LandscapeCache {
    public static final Keva repo;
    static {
        repo = Keva.getRepo("landscape_cache");
    }

    public static Pair getCachedList() {
        // The feature flag is checked first, so a disabled cache never touches the store.
        if (!LandscapeFeedLoadMoreCache.enabled) {
            return new Pair(new ArrayList(), "disabled");
        } else {
            String json = repo.getString("key_landscape_cache_data", "");
            if (json == null) {
                return new Pair(new ArrayList(), "no_cache");
            } else {
                String[] cached;
                try {
                    GsonHelper2.INSTANCE.getClass();
                    cached = GsonHelper2.fromJson(json, String[].class);
                } catch (Throwable e) {
                    // a failed parse counts as an empty cache
                    cached = null;
                }

                try {
                    // A parse failure and a missing array both become EmptyList and report
                    // "empty_cache", the same as an empty array; for example, a stored ["a","b"]
                    // gives a two-item list with a null reason.
                    List list = cached != null ? ArraysKt.toList(cached) : null;
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }

                    String reason = null;

                    return new Pair(list, list.isEmpty() ? "empty_cache" : reason);
                } catch (Exception e) {
                    return new Pair(EmptyList.INSTANCE, "get_cache_list_exception");
                }
            }
        }
    }
}
