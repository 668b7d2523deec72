/*
 * Coroutine body that runs one captured Function0 block and completes with Unit in a single step,
 * with no suspension point. The invoke method ignores its receiver, makes a fresh instance through
 * create with the same block and the given continuation, and runs invokeSuspend on it with Unit.
 * The block runs inside a trace begin and end pair tagged for this job.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.bytedance.amg.minigameruntime.common.platform_misc.DeviceOSPlatformMisc$syncBlock$1$job$1", f = "DeviceOSPlatformMisc.kt", l = {}, m = "invokeSuspend")
public final class SyncBlockJob extends SuspendLambda implements Function2 {
    // Block to execute. Every copy from create holds this same reference.
    public final Function0<Unit> $block;

    public SyncBlockJob(Function0<Unit> block, Continuation<? super SyncBlockJob> continuation) {
        super(2, (Continuation) continuation);
        $block = block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SyncBlockJob($block, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SyncBlockJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DeviceOSPlatformMisc@ba6c.syncBlock$1$job$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only on a failed Result. invoke's Unit lets execution reach the block.
        ResultKt.throwOnFailure(result);
        // If the block throws, the exception propagates and the trace end call below does not run.
        $block.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DeviceOSPlatformMisc@ba6c.syncBlock$1$job$1");
        return unit;
    }
}
