/*
 * Suspend lambda that runs an optional no-argument action and returns Unit, or returns null when
 * no action was captured; it never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.mediachoose.LayoutCutOptimizedChosenHandler$compile$1$4", f = "LayoutCutOptimizedChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class LayoutCutCompileAction extends SuspendLambda implements Function2 {

    // May be null; the body checks it before calling.
    public final Function0<Unit> action;

    public LayoutCutCompileAction(Function0<Unit> function0, Continuation<? super LayoutCutCompileAction> continuation) {
        this.action = function0;
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Passes along the same action, which may be null, to the new instance.
        return (Continuation<Unit>)(Continuation)new LayoutCutCompileAction(this.action, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((CoroutineScope)(Object)this.create(coroutineScope, (Continuation)obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("LayoutCutOptimizedChosenHandler@633a.compile$1$4");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(object);
        // Starts as null, so the result tells the two cases apart: with an action set the body
        // calls it and returns Unit, with null it does nothing and returns null.
        Unit value = null;
        if (this.action != null) {
            this.action.invoke();
            value = Unit.INSTANCE;
        }
        TraceLogger.end("LayoutCutOptimizedChosenHandler@633a.compile$1$4");
        return value;
    }
}
