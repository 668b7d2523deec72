/*
 * Coroutine body run on entering the inbox that makes sure bulletin data has been loaded. It
 * checks whether the buffered cache is ready and whether a preload has already happened. When both
 * hold it returns at once; otherwise it passes the cache, both missing-state flags, the lifecycle
 * scope and the context to BulletinCacheManager.preload. create rebuilds the body with the same
 * scope and context, and invoke creates and runs it with Unit.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: BulletinGeckoManager.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinGeckoManager$enterInboxAndCheck$1", f = "BulletinGeckoManager.kt", l = {}, m = "invokeSuspend")
public final class BulletinEnterCheckCoroutine extends SuspendLambda implements Function2 {
    public final LifecycleCoroutineScope scope;
    public final Context context;

    public BulletinEnterCheckCoroutine(LifecycleCoroutineScope lifecycleCoroutineScope, Context context, Continuation<? super BulletinEnterCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = lifecycleCoroutineScope;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BulletinEnterCheckCoroutine(this.scope, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BulletinEnterCheckCoroutine) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinGeckoManager@3a47.enterInboxAndCheck$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        BufferedCache bufferedCache = BulletinCacheManager.getBufferedCache();
        // Both flags are negated, so preload learns which part is missing; for example, a ready
        // cache that is not preloaded gives cacheNotReady false and notPreloaded true, and preload
        // is still called.
        boolean cacheNotReady = !bufferedCache.ready;
        boolean notPreloaded = !BulletinCacheManager.preloaded;
        // The early exit happens only when the cache is ready and preloading is done, and each
        // return path closes the trace section it opened.
        if (!cacheNotReady && !notPreloaded) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("BulletinGeckoManager@3a47.enterInboxAndCheck$1");
            return unit;
        }
        BulletinCacheManager.preload(bufferedCache, cacheNotReady, notPreloaded, this.scope, this.context);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinGeckoManager@3a47.enterInboxAndCheck$1");
        return unit;
    }
}
