/*
 * A coroutine body that calls PathHandlerInitializer.init() once inside a trace section and
 * returns Unit. It captures nothing, so invoke and create both build a fresh instance bound only
 * to the given continuation and ignore the first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.preloader.condition.ECAPIInterceptorNetworkBystander$pathHandlerList$2$1", f = "ECAPIInterceptorNetworkBystander.kt", l = {}, m = "invokeSuspend")
public final class ApiInterceptorContinuation extends SuspendLambda implements Function2 {
    public ApiInterceptorContinuation(Continuation<? super ApiInterceptorContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return new ApiInterceptorContinuation((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApiInterceptorContinuation((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECAPIInterceptorNetworkBystander@205a.pathHandlerList$2$1");
        // The suspended marker is fetched but not used, because this body never suspends.
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the resume value carries a failure, it is rethrown before any initialization runs.
        ResultKt.throwOnFailure(obj);
        PathHandlerInitializer.init();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECAPIInterceptorNetworkBystander@205a.pathHandlerList$2$1");
        return unit;
    }
}
