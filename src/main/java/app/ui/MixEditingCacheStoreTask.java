/*
 * Saves a recommendation list as JSON with the current time, under the decimal string of cacheKey,
 * in the same store that MixEditingCacheLoadTask reads. If the store holds more entries than the
 * configured maximum, one entry is evicted first: the key with the largest integer value. create
 * copies cacheKey and itemList into a fresh instance, and invoke runs its invokeSuspend. Storing
 * under an existing key overwrites that entry.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.gamora.editor.mixediting.cache.MixEditingCache;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.cache.MixEditingRecommendListCacheHelper$cache$1", f = "MixEditingRecommendListCacheHelper.kt", l = {}, m = "invokeSuspend")
public final class MixEditingCacheStoreTask extends SuspendLambda implements Function2 {
    public final int cacheKey;
    public final List<MixAsset> itemList;

    public MixEditingCacheStoreTask(int cacheKey, List<MixAsset> itemList, Continuation<? super MixEditingCacheStoreTask> continuation) {
        this.cacheKey = cacheKey;
        this.itemList = itemList;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MixEditingCacheStoreTask(this.cacheKey, this.itemList, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MixEditingCacheStoreTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixEditingRecommendListCacheHelper@f5e3.cache$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Uses strict greater-than and removes only one entry per call, so with a limit of 10 and
        // 11 entries, one is erased and then a new key brings the count back to 11.
        if (RecommendCacheKeva.getKeva().count() > ((Number) MaxCacheSizeConfig.lazyValue.getValue()).intValue()) {
            LogTags.log(EffectLogModule.MIX_EDITING, "CacheHelper", "cache size > MAX_CACHE_SIZE, remove max count cache firstly.");
            // Find the key with the largest numeric count.
            Iterator<String> iterator = RecommendCacheKeva.getKeva().getAllKey().iterator();
            // If the count check passed but the key list is empty, NoSuchElementException is
            // raised.
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            String key = iterator.next();
            if (iterator.hasNext()) {
                // The first key is parsed only when a second key exists, and a lone key is erased
                // without being parsed.
                int maxCount = CastIntegerProtector.parseInt(key);
                do {
                    String nextKey = iterator.next();
                    int count = CastIntegerProtector.parseInt(nextKey);
                    if (maxCount < count) {
                        key = nextKey;
                        maxCount = count;
                    }
                } while (iterator.hasNext());
            }
            RecommendCacheKeva.getKeva().erase(key);
        }
        LogTags.log(EffectLogModule.MIX_EDITING, "CacheHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("storeCache -> count = ").append(this.cacheKey).append(", itemList size = ").append(this.itemList.size())));
        // The timestamp stored here is the value the load task compares against the expiry window.
        MixEditingCache itemListCache = new MixEditingCache(this.itemList, BoxingUtils.boxLong(System.currentTimeMillis()));
        RecommendCacheKeva.getKeva().storeString(String.valueOf(this.cacheKey), CacheJsonHelper.toJson(itemListCache));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixEditingRecommendListCacheHelper@f5e3.cache$1");
        return unit;
    }
}
