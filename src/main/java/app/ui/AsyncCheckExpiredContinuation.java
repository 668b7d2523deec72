/*
 * Removes stale entries from the handler's cache as a coroutine body: every entry whose lastUsed
 * is below the threshold captured at construction is collected, then all are dropped in one batch.
 * create builds a fresh instance with the same handler and threshold. invoke calls create and then
 * invokeSuspend with Unit. invokeSuspend never suspends, so the check runs to completion in a
 * single call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.condition.ECAPIInterceptorNetworkHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 移除最后使用时间早于阈值的缓存项
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.preloader.condition.ECAPIInterceptorNetworkHandler$asyncCheckExpired$1", f = "ECAPIInterceptorNetworkHandler.kt", l = {}, m = "invokeSuspend")
public final class AsyncCheckExpiredContinuation extends SuspendLambda implements Function2 {
    public final long threshold;

    public final ECAPIInterceptorNetworkHandler handler;

    // The 2 passed to super is the lambda's arity, matching the two arguments of Function2.
    public AsyncCheckExpiredContinuation(ECAPIInterceptorNetworkHandler eCAPIInterceptorNetworkHandler, long threshold, Continuation<? super AsyncCheckExpiredContinuation> continuation) {
        super(2, (Continuation) continuation); this.handler = eCAPIInterceptorNetworkHandler; this.threshold = threshold;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return(Continuation<Unit>)(Continuation)(new AsyncCheckExpiredContinuation(
                this.handler, this.threshold, (Continuation) continuation
        ));
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return(((AsyncCheckExpiredContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE
        ));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECAPIInterceptorNetworkHandler@853.asyncCheckExpired$1");
        IntrinsicsKtJvmLibJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed value carries a failure, so a failed resume never reaches the
        // scan.
        ResultKtJvm.throwOnFailure(obj);

        // Keys are gathered first and removed afterwards, so the cache is not changed while its
        // entries are being iterated.
        ArrayList<String> arrayList = new ArrayList();
        Iterator<Map.Entry<String, ReuseApiData>> iterator = this.handler.cache.entries().iterator();
        long l = this.threshold;
        while (iterator.hasNext()) {
            Map.Entry<String, ReuseApiData> entry = iterator.next();
            // The test is strictly less-than: with threshold 1000, an entry last used at 999 is
            // removed and one last used at 1000 is kept.
            if (((ReuseApiData) entry.getValue()).lastUsed < l) {
                arrayList.add(entry.getKey());
            }
        }
        // Skips the removal call when nothing has expired.
        if (!arrayList.isEmpty()) {
            this.handler.cache.removeKeys(arrayList);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECAPIInterceptorNetworkHandler@853.asyncCheckExpired$1");
        return unit;
    }
}
