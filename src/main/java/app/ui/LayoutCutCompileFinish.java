/*
 * Suspend lambda that calls finishCompile on a captured layout-cut chosen handler and returns
 * Unit, without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.mediachoose.LayoutCutOptimizedChosenHandler$compile$1$6", f = "LayoutCutOptimizedChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class LayoutCutCompileFinish extends SuspendLambda implements Function2 {

    // The handler instance shared with the caller; this lambda only triggers its finishCompile.
    public final LayoutCutChosenHandler handler;

    public LayoutCutCompileFinish(LayoutCutChosenHandler chosenHandler, Continuation<? super LayoutCutCompileFinish> continuation) {
        this.handler = chosenHandler;
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each new instance targets the same handler, so every run finishes the same compile.
        return (Continuation<Unit>)(Continuation)new LayoutCutCompileFinish(this.handler, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((CoroutineScope)(Object)this.create(coroutineScope, (Continuation)obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("LayoutCutOptimizedChosenHandler@633a.compile$1$6");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failure passed in on resumption is rethrown here, so finishCompile runs only after a
        // successful result.
        ResultKt.throwOnFailure(object);
        this.handler.finishCompile();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LayoutCutOptimizedChosenHandler@633a.compile$1$6");
        return unit;
    }
}
