/*
 * Coroutine body that completes a captured Unit signal with null and returns Unit, traced under a
 * fixed label. create copies only the captured signal into a fresh instance, and invoke runs that
 * copy immediately, so the body finishes without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.orchestration.AutoPickSession$awaitNextSignal$2$1$2", f = "AutoPickSession.kt", l = {}, m = "invokeSuspend")
public final class AutoPickSignalSuspendLambda extends BaseSuspendLambda implements Function2 {
    public final CompletionSignal<Unit> $signal;

    public AutoPickSignalSuspendLambda(CompletionSignal<Unit> signal, SuspendContinuation<? super AutoPickSignalSuspendLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$signal = signal;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation) new AutoPickSignalSuspendLambda(this.$signal, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number: another type throws ClassCastException and null
        // throws NullPointerException. The value is then boxed again and ignored by create.
        int intValue = ((Number) obj).intValue();
        SuspendContinuation continuation = (SuspendContinuation) obj2;
        return ((AutoPickSignalSuspendLambda) (Object) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickSession@14df.awaitNextSignal$2$1$2");
        SuspendIntrinsics.coroutineSuspended();
        // Any failure carried by the resume value is rethrown before the signal completes.
        ResultUtils.throwOnFailure(obj);
        this.$signal.complete(null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoPickSession@14df.awaitNextSignal$2$1$2");
        return unit;
    }
}
