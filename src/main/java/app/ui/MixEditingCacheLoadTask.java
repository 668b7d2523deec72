/*
 * Reads one cached recommendation list from the key-value store under the decimal string of
 * cacheKey, decodes it from JSON, and returns its item list or null. create copies cacheKey into a
 * fresh instance for each coroutine start, and invoke runs that copy's invokeSuspend. A missing
 * entry only yields null, while one that fails to decode or has no items or no timestamp is erased
 * before returning null. It reads the same key format that MixEditingCacheStoreTask writes.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.mixediting.cache.MixEditingCache;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.cache.MixEditingRecommendListCacheHelper$getCache$2", f = "MixEditingRecommendListCacheHelper.kt", l = {}, m = "invokeSuspend")
public final class MixEditingCacheLoadTask extends SuspendLambda implements Function2 {
    public final int cacheKey;

    public MixEditingCacheLoadTask(int cacheKey, Continuation<? super MixEditingCacheLoadTask> continuation) {
        this.cacheKey = cacheKey;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MixEditingCacheLoadTask(this.cacheKey, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MixEditingCacheLoadTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixEditingRecommendListCacheHelper@f5e3.getCache$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The key is the decimal text of cacheKey, so cacheKey 3 looks up the entry named "3".
        String s = RecommendCacheKeva.getKeva().getString(String.valueOf(this.cacheKey), null);
        // A missing entry is left alone and nothing is erased.
        if (s == null) {
            LogTags.log(EffectLogModule.MIX_EDITING, "CacheHelper", "useCache -> false, cache is null");
            TraceLogger.end("MixEditingRecommendListCacheHelper@f5e3.getCache$2");
            return null;
        }
        Object obj2;
        Object cache = null;
        // A decode error is caught and wrapped as a failure, so bad JSON reaches the invalid-cache
        // path below and does not throw.
        try {
            obj2 = (MixEditingCache) CacheJsonHelper.fromJson(s, MixEditingCache.class);
            ResultCompat.constructor_impl(obj2);
        } catch (Throwable th) {
            obj2 = new ResultFailure(th);
            ResultCompat.constructor_impl(obj2);
        }
        // Only a successful decode becomes the cache, and a failure leaves it null.
        if (!ResultCompat.isFailure_impl(obj2)) {
            cache = obj2;
        }
        MixEditingCache cache2 = (MixEditingCache) cache;
        if (cache2 != null) {
            boolean z;
            List itemList = cache2.itemList;
            if (itemList == null || itemList.isEmpty()) {
                z = true;
            } else {
                z = false;
            }
            // Continues only with a non-empty item list and a timestamp; anything else falls
            // through to erase the entry.
            if (!(z || cache2.timestamp == null)) {
                // The configured hours are turned into milliseconds, so 24 hours gives 86,400,000
                // ms, and an entry counts as expired only when it is strictly older than that.
                if (System.currentTimeMillis() - cache2.timestamp.longValue() > ((Number) CacheExpireHoursConfig.lazyValue.getValue()).intValue() * 60 * 60 * 1000L) {
                    LogTags.log(EffectLogModule.MIX_EDITING, "CacheHelper", "getCache -> cache is expired");
                    RecommendCacheKeva.getKeva().erase(String.valueOf(this.cacheKey));
                    // An expired entry is always erased, but it is still returned for this call
                    // unless the drop flag is true.
                    if (((Boolean) DropExpiredCacheConfig.lazyValue.getValue()).booleanValue()) {
                        LogTags.log(EffectLogModule.MIX_EDITING, "CacheHelper", "useCache -> false, cache is expired");
                        TraceLogger.end("MixEditingRecommendListCacheHelper@f5e3.getCache$2");
                        return null;
                    }
                }
                LogTags.log(EffectLogModule.MIX_EDITING, "CacheHelper", "useCache -> true");
                List<MixAsset> itemList2 = cache2.itemList;
                TraceLogger.end("MixEditingRecommendListCacheHelper@f5e3.getCache$2");
                return itemList2;
            }
        }
        // Reached on a decode failure, an empty or null item list, or a missing timestamp.
        LogTags.log(EffectLogModule.MIX_EDITING, "CacheHelper", "useCache -> false, invalid cache date");
        RecommendCacheKeva.getKeva().erase(String.valueOf(this.cacheKey));
        TraceLogger.end("MixEditingRecommendListCacheHelper@f5e3.getCache$2");
        return null;
    }
}
