/*
 * Coroutine body that completes a captured signal with null and returns Unit, traced under a fixed
 * label. invoke builds a fresh copy through create, which carries over only the captured signal
 * and ignores its first argument, then runs that copy at once. The body has no suspension point,
 * so the copy's result is returned directly to the caller of invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.orchestration.AutoPickSession$awaitNextSignal$2$1$1", f = "AutoPickSession.kt", l = {}, m = "invokeSuspend")
public final class AutoPickIntSignalSuspendLambda extends BaseSuspendLambda implements Function2 {
    public final CompletionSignal<Integer> $signal;

    public AutoPickIntSignalSuspendLambda(CompletionSignal<Integer> signal, SuspendContinuation<? super AutoPickIntSignalSuspendLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$signal = signal;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation) new AutoPickIntSignalSuspendLambda(this.$signal, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AutoPickIntSignalSuspendLambda) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickSession@14df.awaitNextSignal$2$1$1");
        SuspendIntrinsics.coroutineSuspended();
        // A failed resume value is rethrown here, so the signal is left uncompleted and the end
        // trace marker is never written.
        ResultUtils.throwOnFailure(obj);
        this.$signal.complete(null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoPickSession@14df.awaitNextSignal$2$1$1");
        return unit;
    }
}
