/*
 * Coroutine body that runs an optional captured callback and returns Unit, or null when no
 * callback was supplied. invoke rebuilds the lambda through create with the same callback and the
 * new continuation, then calls invokeSuspend with Unit, so each invocation works on its own
 * instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mediachoose.LayoutCutOptimizedChosenHandler$compile$1$2", f = "LayoutCutOptimizedChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class LayoutCompileCallbackSuspend extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    public LayoutCompileCallbackSuspend(Function0<Unit> callback, Continuation<? super LayoutCompileCallbackSuspend> continuation) {
        this.callback = callback;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new LayoutCompileCallbackSuspend(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LayoutCompileCallbackSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The same label string is passed to begin and end, pairing them around the body.
        BridgePair.begin("LayoutCutOptimizedChosenHandler@633a.compile$1$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        Function0<Unit> function = this.callback;
        Unit unit;
        // The null check keeps a missing callback from throwing; the caller then receives null,
        // not Unit, as the result.
        if (function != null) {
            function.invoke();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        BridgePair.end("LayoutCutOptimizedChosenHandler@633a.compile$1$2");
        return unit;
    }
}
