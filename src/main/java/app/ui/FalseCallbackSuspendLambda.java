/*
 * Coroutine body that calls an optional captured callback with false, traced under a fixed label.
 * create copies the callback into a fresh instance and ignores its first argument, and invoke runs
 * that copy immediately. The result is Unit when a callback is present and null when it is absent,
 * so callers must accept either value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.chatagent.ui.CommerceAgentContentAssem$loadLatestMessages$1$3", f = "CommerceAgentContentAssem.kt", l = {}, m = "invokeSuspend")
public final class FalseCallbackSuspendLambda extends BaseSuspendLambda implements Function2 {
    public final Function1<Boolean, Unit> callback;

    public FalseCallbackSuspendLambda(Function1<? super Boolean, Unit> function1, SuspendContinuation<? super FalseCallbackSuspendLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation) new FalseCallbackSuspendLambda(this.callback, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FalseCallbackSuspendLambda) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceAgentContentAssem@6426.loadLatestMessages$1$3");
        SuspendIntrinsics.coroutineSuspended();
        // A failed resume value is rethrown before the callback can run.
        ResultUtils.throwOnFailure(obj);
        Function1<Boolean, Unit> function1 = this.callback;
        Unit unit;
        // A null callback is allowed. The call is then skipped and the body returns null instead
        // of Unit.
        if (function1 != null) {
            function1.invoke(false);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("CommerceAgentContentAssem@6426.loadLatestMessages$1$3");
        return unit;
    }
}
