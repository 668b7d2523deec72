/*
 * Coroutine body that starts a second coroutine. It launches an AsyncBlockInvoker for the captured
 * block in the ioScope of the captured DeviceInfoModule and returns the resulting CoroutineJob. It
 * does not wait for the block, so this body ends once launch returns and the block runs later in
 * that scope. The invoke method copies the instance through create, keeping module and block, and
 * runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.amg.minigameruntime.common.platform_misc.DeviceOSPlatformMisc$asyncBlock$1", f = "DeviceOSPlatformMisc.kt", l = {}, m = "invokeSuspend")
public final class AsyncBlockLauncher extends SuspendLambdaBase implements Function2 {
    // Owning module; only its ioScope is read.
    public final DeviceInfoModule this$0;
    // Block forwarded unchanged to the AsyncBlockInvoker that is launched.
    public final Function0<Unit> $block;

    public AsyncBlockLauncher(DeviceInfoModule deviceInfoModule, Function0<Unit> function0, CoroutineContinuation<? super AsyncBlockLauncher> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = deviceInfoModule;
        $block = function0;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The copy keeps both the module and the block, so a rerun launches into the same scope.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AsyncBlockLauncher(this.this$0, $block, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AsyncBlockLauncher) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DeviceOSPlatformMisc@ba6c.asyncBlock$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The value returned is the launched job rather than Unit, so this body completes with
        // that job. The invoker is built with a null continuation.
        CoroutineJob launch = CoroutineLauncher6.launch(this.this$0.ioScope, null, null, new AsyncBlockInvoker($block, null), 3);
        TraceLogger.end("DeviceOSPlatformMisc@ba6c.asyncBlock$1");
        return launch;
    }
}
