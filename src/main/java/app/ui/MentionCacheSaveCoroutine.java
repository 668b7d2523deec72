/*
 * Writes a mention recommendation list to the Keva store under the initial recommendation key,
 * turning each item into JSON with Gson. It then stores the current time under cache_time so
 * MentionCacheLoadCoroutine can judge staleness. Any failure is swallowed, and the body still
 * returns Unit.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.aigc.mention.MentionKevaHelper$saveInitialRecommendListCache$2", f = "MentionKevaHelper.kt", l = {}, m = "invokeSuspend")
public final class MentionCacheSaveCoroutine extends SuspendLambdaBase implements Function2 {
    public final List<MentionDataItem> items;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MentionKevaHelper@2cd8.saveInitialRecommendListCache$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);

        try {
            Keva keva = (Keva) RecommendListCache.kevaLazy.getValue();
            String key = RecommendListCache.getInitialRecommendCacheKey();
            List<MentionDataItem> items = this.items;
            // Capacity comes from the helper, given the list and a default of 10; it only sizes
            // the buffer and does not change what is stored.
            ArrayList array = new ArrayList(CollectionUtils2.collectionSizeOrDefault(items, 10));
            // An empty list still stores an empty array and a fresh time, yet the loader returns
            // null for it because nothing parses.
            for (MentionDataItem item : items) {
                array.add(((Gson) RecommendListCache.gsonLazy.getValue()).toJson(item));
            }
            // The array is written before the timestamp, so a failure between the two writes
            // leaves the new items paired with the old cache_time.
            keva.storeStringArray(key, (String[])array.toArray(new String[0]));
            ((Keva) RecommendListCache.kevaLazy.getValue()).storeLong("cache_time", System.currentTimeMillis());
        } catch (Throwable e) {
        }
        Unit result = Unit.INSTANCE;
        Unit unit = result;
        TraceLogger.end("MentionKevaHelper@2cd8.saveInitialRecommendListCache$2");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object cont) {
        return (((MentionCacheSaveCoroutine)(Object)this.create(o, (CoroutineContinuation)cont)).invokeSuspend(Unit.INSTANCE));
    }

    public MentionCacheSaveCoroutine(List<MentionDataItem> items, CoroutineContinuation<? super MentionCacheSaveCoroutine> cont) {
        super(2, (CoroutineContinuation) cont);
        this.items = items;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        return (CoroutineContinuation<Unit>)(CoroutineContinuation)(new MentionCacheSaveCoroutine(items, (CoroutineContinuation) cont));
    }
}
