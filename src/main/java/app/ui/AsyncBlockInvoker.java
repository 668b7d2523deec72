package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.amg.minigameruntime.common.platform_misc.DeviceOSPlatformMisc$asyncBlock$1$1", f = "DeviceOSPlatformMisc.kt", l = {}, m = "invokeSuspend")
public final class AsyncBlockInvoker extends SuspendLambdaBase implements Function2 {
    public final Function0<Unit> $block;

    public AsyncBlockInvoker(Function0<Unit> function0, CoroutineContinuation<? super AsyncBlockInvoker> continuation) {
        super(2, (CoroutineContinuation) continuation);
        $block = function0;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AsyncBlockInvoker($block, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AsyncBlockInvoker) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DeviceOSPlatformMisc@ba6c.asyncBlock$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        $block.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DeviceOSPlatformMisc@ba6c.asyncBlock$1$1");
        return unit;
    }
}
