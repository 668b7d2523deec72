/*
 * Coroutine launched by CacheCallbackWrapper to finish a cache lookup on the IO dispatcher. For a
 * successful result with an item, it marks the item's Aweme with cache type 2. It also stores the
 * item as an extra under common_cache_item, so code holding only the Aweme can reach it. It then
 * forwards the result to the wrapper's delegate. create copies the result and wrapper into a new
 * instance, which invoke runs right away.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizOptExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.component.ReachBottomCachePoolDelegate$CallbackWrapper$handleResult$1", f = "ReachBottomCachePoolDelegate.kt", l = {}, m = "invokeSuspend")
public final class HandleResultCoroutine extends SuspendLambda implements Function2 {
    public final CacheLoadResult result;
    public final CacheCallbackWrapper wrapper;

    public HandleResultCoroutine(CacheLoadResult result, CacheCallbackWrapper wrapper, Continuation<? super HandleResultCoroutine> continuation) {
        super(2, continuation);
        this.result = result;
        this.wrapper = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("ReachBottomCachePoolDelegate$CallbackWrapper@2481.handleResult$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CacheLoadResult result = this.result;
        // Failed results, and successful ones with no item or no Aweme, skip the tagging but still
        // reach the delegate below.
        if (result.success) {
            CommonCacheItem commonCacheItem = result.item;
            if (commonCacheItem != null) {
                Aweme aweme = commonCacheItem.aweme;
                if (aweme != null) {
                    AwemeBizOptExtKt.setAwemeCacheType(aweme, 2);
                }
                Aweme aweme2 = commonCacheItem.aweme;
                if (aweme2 != null) {
                    AwemeExtraStore.putExtra(aweme2, "common_cache_item", commonCacheItem);
                }
            }
        }
        // Runs after the tagging, so the delegate receives an Aweme that is already marked and
        // carries its item.
        this.wrapper.delegate.onResult(this.result);
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("ReachBottomCachePoolDelegate$CallbackWrapper@2481.handleResult$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleResultCoroutine(this.result, this.wrapper, (Continuation) continuation);
    }
}
