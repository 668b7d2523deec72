/*
 * Coroutine body that persists the whole shared C2PA cache list. It logs the current size of
 * C2PACacheManager.cacheList under the cache category and the C2PAAIGC tag, serializes the list
 * with the lazily created Gson through GsonProtectorUtils, and stores the JSON string under
 * c2pa_cache_list in kevaStore, overwriting any earlier value.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.aigc.C2PACacheItem;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PACacheManager$flushListToKeva$1", f = "C2PACacheManager.kt", l = {}, m = "invokeSuspend")
public final class FlushCacheListContinuation extends SuspendLambdaBase implements Function2 {
    public FlushCacheListContinuation(ContinuationCompat<? super FlushCacheListContinuation> continuation) {
        super(2, (ContinuationCompat) continuation);
    }

    @Override
    public final ContinuationCompat<Unit> create(Object obj, ContinuationCompat<?> continuation) {
        return (ContinuationCompat<Unit>) (ContinuationCompat) new FlushCacheListContinuation((ContinuationCompat) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike create, invoke builds the new instance directly and ignores obj; there is no
        // captured state to carry.
        return new FlushCacheListContinuation((ContinuationCompat) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enter("C2PACacheManager@f00c.flushListToKeva$1");
        CoroutineIntrinsicsCompat.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        C2PACacheManager c2paCacheManager = C2PACacheManager.instance;
        CopyOnWriteArrayList<C2PACacheItem> copyOnWriteArrayList = C2PACacheManager.cacheList;
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("start to store cache list，size: ");
        sb.append(copyOnWriteArrayList.size());
        String message = StringBuilderUtils.build(sb);
        LogPrinter.log(LogCategory.cacheTag, C2paLogTag.INSTANCE, message);
        // Serializing iterates a snapshot of the CopyOnWriteArrayList, so concurrent writers
        // cannot break it, but items added after the size was logged may still be included.
        C2PACacheManager.kevaStore.storeString("c2pa_cache_list", GsonProtectorUtils.toJson((Gson) C2PACacheManager.gsonLazy.getValue(), copyOnWriteArrayList));
        Unit unit = Unit.INSTANCE;
        TraceMachine.exit("C2PACacheManager@f00c.flushListToKeva$1");
        return unit;
    }
}
