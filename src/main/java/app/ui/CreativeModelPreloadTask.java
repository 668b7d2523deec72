/*
 * Tells CreativeModelPreloader that the preload is finished, inside a trace section, and completes
 * with Unit. invoke ignores its first argument, wraps the given continuation in a new instance and
 * runs it straight away. create does the same construction for the coroutine runtime.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.tools.performance.record.CreativeModelPreloader$preload$2", f = "CreativeModelPreloader.kt", l = {}, m = "invokeSuspend")
public final class CreativeModelPreloadTask extends SuspendLambda implements Function2 {

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CreativeModelPreloader@3984.preload$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with an exception, it is rethrown here and finishPreload is
        // not called.
        ResultKt.throwOnFailure(obj);
        // This is the only work the body does; the trace section around it records how long it
        // takes.
        CreativeModelPreloader.finishPreload();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CreativeModelPreloader@3984.preload$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return new CreativeModelPreloadTask((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public CreativeModelPreloadTask(Continuation<? super CreativeModelPreloadTask> continuation) {
        // Arity 2 matches Function2: an ignored first argument plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreativeModelPreloadTask((Continuation) continuation);
    }
}
