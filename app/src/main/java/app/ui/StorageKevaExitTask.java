/*
 * Reports a true value to a captured ValueErrorCollector from inside a two-argument suspend
 * lambda. invoke gets a fresh instance with the same collector from create and runs it with Unit.
 * invokeSuspend rethrows a failed incoming result, then calls acceptValue(true) within a trace
 * section, and returns Unit without suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.amg.minigameruntime.common.platform_misc.StorageKevaService$onExitAsync$1",
        f = "StorageKevaService.kt",
        l = {},
        m = "invokeSuspend"
)
public final class StorageKevaExitTask extends SuspendLambda implements Function2 {
    // Named result, this field is the collector; inside invokeSuspend the bare name result means
    // the coroutine's incoming value.
    public final ValueErrorCollector<Boolean> result;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StorageKevaService@753b.onExitAsync$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The value sent is always true and is not derived from the incoming result.
        this.result.acceptValue(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StorageKevaService@753b.onExitAsync$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StorageKevaExitTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation)(new StorageKevaExitTask(this.result, (Continuation)completion));
    }

    // The constructor parameter is named collector, so the assignment to the field of the same
    // name as invokeSuspend's parameter is unambiguous.
    public StorageKevaExitTask(ValueErrorCollector<Boolean> collector, Continuation<? super StorageKevaExitTask> completion) {
        super(2, (Continuation)completion);
        this.result = collector;
    }
}
