/*
 * Keeps a process-wide LRU cache of quick-heart click keys, seeded from a JSON string list stored
 * in Keva under a per-user key. The Keva repository and Gson come from deferred values built from
 * KevaRepoSupplier2 and GsonSupplier. getCache fills the static cache on its first call and reuses
 * it on later calls; RepostQuickHeartUtils queries it.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;

import java.util.List;

import kotlin.Unit;

public final class RepostQuickHeartCache {
    public static LruCache9<String, Unit> cache;
    public static final RepostQuickHeartCache INSTANCE = new RepostQuickHeartCache();
    public static final DeferredValue2 kevaRepo = LazyFactory2.create(new KevaRepoSupplier2());
    public static final DeferredValue2 gsonValue = LazyFactory2.create(new GsonSupplier());

    /**
     * Appends the current user's id to the given prefix, so repost_quick_heart_click becomes that
     * prefix followed directly by the id.
     */
    public static String buildCurUserKey(String input) {
        String curUserId = ((AccountUserServiceImpl) ServiceLocator31.get()).getCurUserId();
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(input).append(curUserId));
    }

    public static Keva getKeva() {
        return (Keva) kevaRepo.getValue();
    }

    /**
     * Returns the cache of clicked quick hearts, filling it from Keva on first use.
     */
    public static LruCache9 getCache() {
        // The configured size is read on every call but is only applied when the cache is first
        // created.
        int maxSize = ((Number) ConfigSlot43.value.getValue()).intValue();
        if (cache == null) {
            cache = new LruCache9<>(maxSize);
            String cachedData = getKeva().getString(buildCurUserKey("repost_quick_heart_click"), "");
            try {
                // Each stored string becomes a key mapped to Unit; if parsing or iteration throws,
                // the error is logged and the cache keeps the entries added so far.
                for (String key : (List<String>) (List) ((Gson) gsonValue.getValue()).fromJson(cachedData, new StringListTypeToken13().getType())) {
                    LruCache9<String, Unit> cacheRef = cache;
                    if (cacheRef != null) {
                        cacheRef.put(key, Unit.INSTANCE);
                    }
                }
            } catch (Exception e) {
                ViewUtils5.logError(e);
            }
        }
        LruCache9<String, Unit> finalCache = cache;
        // If the field is null, a fresh empty cache of the configured size is returned, so callers
        // never receive null.
        return finalCache == null ? new LruCache9<>(maxSize) : finalCache;
    }

}
