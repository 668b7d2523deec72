/*
 * Reads the cached initial mention recommendation list from a Keva store and parses each stored
 * JSON string with Gson into a MentionDataItem. Entries that parse to null are dropped. The result
 * is null when the cache is stale, has no parsed items, or any step throws; otherwise it is the
 * parsed list. MentionCacheSaveCoroutine writes the same key and the cache_time value that decides
 * staleness.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.aigc.mention.MentionKevaHelper$getInitialRecommendListCache$2", f = "MentionKevaHelper.kt", l = {}, m = "invokeSuspend")
public final class MentionCacheLoadCoroutine extends SuspendLambdaBase implements Function2 {
    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MentionKevaHelper@2cd8.getInitialRecommendListCache$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        List list;

        try {
            Keva keva = (Keva) RecommendListCache.kevaLazy.getValue();
            String key = RecommendListCache.getInitialRecommendCacheKey();
            // A missing key gives back the empty default array, which produces an empty list and
            // so a null result.
            String[] array = keva.getStringArray(key, new String[0]);
            if (array != null) {
                ArrayList<MentionDataItem> items = new ArrayList<>();
                list = items;
                for (String json : array) {
                    // One entry that makes Gson throw drops the whole cache, because the catch
                    // wraps the entire loop rather than each item.
                    MentionDataItem item = (MentionDataItem) ((Gson) RecommendListCache.gsonLazy.getValue()).fromJson(json, MentionDataItem.class);
                    if (item != null) {
                        items.add(item);
                    }
                }
            } else {
                // Reached only when the store returns null; the empty list then turns into null at
                // the check below.
                list = EmptyListObject.INSTANCE;
            }
            // a cache older than one day or without entries is not used
            if (((Keva) RecommendListCache.kevaLazy.getValue()).getLong("cache_time", 0L) < System.currentTimeMillis() - 86400000 || list.isEmpty()) {
                // Example: saved at 0 and read at 86,400,001 ms is stale. A missing cache_time
                // reads as 0, which makes the cache stale at any current time.
                list = null;
            }
        } catch (Throwable e) {
            list = null;
        }
        TraceLogger.end("MentionKevaHelper@2cd8.getInitialRecommendListCache$2");
        return list;
    }

    @Override
    public final Object invoke(Object o, Object cont) {
        // No state is captured, so invoke builds a new instance directly instead of going through
        // create.
        return (new MentionCacheLoadCoroutine((CoroutineContinuation)cont) .invokeSuspend(Unit.INSTANCE));
    }

    public MentionCacheLoadCoroutine(CoroutineContinuation<? super MentionCacheLoadCoroutine> cont) {
        super(2, (CoroutineContinuation) cont);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        return (CoroutineContinuation<Unit>)(CoroutineContinuation)(new MentionCacheLoadCoroutine((CoroutineContinuation) cont));
    }
}
