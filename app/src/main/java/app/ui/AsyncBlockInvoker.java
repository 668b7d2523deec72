/*
 * Coroutine body that runs one captured Function0 block once and completes with Unit, with no
 * suspension point. AsyncBlockLauncher launches it in its module's ioScope. The invoke method
 * builds a fresh copy through create and runs invokeSuspend on that copy with Unit. The whole
 * block runs in one step between a matching trace begin and end.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.bytedance.amg.minigameruntime.common.platform_misc.DeviceOSPlatformMisc$asyncBlock$1$1", f = "DeviceOSPlatformMisc.kt", l = {}, m = "invokeSuspend")
public final class AsyncBlockInvoker extends SuspendLambda implements Function2 {
    // Block to run. create hands this same reference to every copy, so all copies run the same
    // function.
    public final Function0<Unit> $block;

    public AsyncBlockInvoker(Function0<Unit> block, Continuation<? super AsyncBlockInvoker> continuation) {
        super(2, (Continuation) continuation);
        $block = block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AsyncBlockInvoker($block, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AsyncBlockInvoker) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DeviceOSPlatformMisc@ba6c.asyncBlock$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only when resumed with a failed Result. invoke always passes Unit, so that path
        // goes on to the block.
        ResultKt.throwOnFailure(result);
        // An exception from the block leaves invokeSuspend here, and the trace end call is then
        // not reached.
        $block.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DeviceOSPlatformMisc@ba6c.asyncBlock$1$1");
        return unit;
    }
}
