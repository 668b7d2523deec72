/*
 * Coroutine body that runs a stored Function0 once and returns Unit. create rebuilds it around the
 * same action, and invoke creates one and runs its body. This class does not choose a thread; the
 * action runs on whatever dispatcher launches the coroutine.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pipo.errorsdk.ErrorCodeHandler$runInMainThread$1", f = "ErrorCodeSdkImpl.kt", l = {}, m = "invokeSuspend")
public final class ErrorCodeRunInMainThreadCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> action;

    public ErrorCodeRunInMainThreadCoroutine(Function0<Unit> function0, Continuation<? super ErrorCodeRunInMainThreadCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.action = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ErrorCodeRunInMainThreadCoroutine(this.action, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ErrorCodeRunInMainThreadCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ErrorCodeHandler@e4e9.runInMainThread$1");
        IntrinsicsJVM.getCOROUTINE_SUSPENDED();
        ResultUtils.verify(obj);
        // The action is called exactly once per run. Anything it throws is not caught here and
        // propagates out of invokeSuspend.
        this.action.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ErrorCodeHandler@e4e9.runInMainThread$1");
        return unit;
    }
}
