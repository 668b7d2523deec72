/*
 * Executes a captured action once inside a TraceLogger begin and end pair, as a two-argument
 * suspend lambda returning Unit. invoke builds a copy via create for the supplied continuation and
 * runs its invokeSuspend with Unit, so the action completes before invoke returns.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Suspend lambda for OSPLogger.logChunkDuration that runs the given action. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.event.OSPLogger$logChunkDuration$1", f = "OSPLogger.kt", l = {}, m = "invokeSuspend")
public final class ChunkDurationAction extends SuspendLambda implements Function2 {

    // Set in the constructor and passed unchanged into each copy from create.
    public final Function0<Unit> action;

    public ChunkDurationAction(Function0<Unit> action,
                               Continuation<? super ChunkDurationAction> c) {
        super(2, (Continuation) c);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the completion differs in the copy.
        return (Continuation) new ChunkDurationAction(action, (Continuation<? super ChunkDurationAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Passing Unit.INSTANCE means the failure check below cannot throw when entered here.
        return ((ChunkDurationAction) (Object) create(s, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OSPLogger@ccb9.logChunkDuration$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // An exception from action propagates and skips the end call below.
        action.invoke();
        TraceLogger.end("OSPLogger@ccb9.logChunkDuration$1");
        return Unit.INSTANCE;
    }
}
