/*
 * A coroutine body that loads VideoConsumptionCache from the database in one step and returns
 * Unit, wrapped in TraceLogger markers. It captures nothing, so invoke and create both build a new
 * instance from the continuation alone and ignore their first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.cache.RecentGidCache$initCacheFromDB$1", f = "RecentGidCache.kt", l = {}, m = "invokeSuspend")
public final class RecentGidCacheInitializer extends CoroutineLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return new RecentGidCacheInitializer((CoroutineContinuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecentGidCache@ffd9.initCacheFromDB$1");
        CoroutineMarkers.getSuspendedMarker();
        // A failed resume value is propagated before the database load starts.
        ResultUtils.throwOnFailure(obj);
        // There is no suspension point here, so the load runs to completion within this single
        // resume.
        VideoConsumptionCache.instance.loadFromDb();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecentGidCache@ffd9.initCacheFromDB$1");
        return unit;
    }

    public RecentGidCacheInitializer(CoroutineContinuation<? super RecentGidCacheInitializer> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RecentGidCacheInitializer((CoroutineContinuation) continuation);
    }
}
