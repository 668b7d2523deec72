/*
 * Suspend lambda that calls preload(false) on a captured AnoleRegionModel and completes with Unit,
 * without suspending. create builds a new instance holding the same model on the given
 * continuation, and invoke goes through create before running that instance's body with Unit.
 * TraceLogger begin and end calls with one label bracket the preload.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

/**
 * IDLE preload coroutine
 * Calls preload(false) on the captured model
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.api.component.idlepreload.CommerceIDLEPreloadModule$processNextTask$2$1$1", f = "CommerceIDLEPreloadModule.kt", l = {}, m = "invokeSuspend")
public final class IdlePreloadCoroutine extends SuspendLambda implements Function2 {
    public final AnoleRegionModel model;

    public IdlePreloadCoroutine(AnoleRegionModel anoleRegionModel, Continuation<? super IdlePreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.model = anoleRegionModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BaseContinuationImpl) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IdlePreloadCoroutine(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceIDLEPreloadModule@18dd.processNextTask$2$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before preload runs, and TraceLogger.end is then
        // skipped.
        ResultKt.throwOnFailure(obj);
        // The argument is always false here; any exception from preload propagates and skips
        // TraceLogger.end.
        this.model.preload(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommerceIDLEPreloadModule@18dd.processNextTask$2$1$1");
        return unit;
    }
}
