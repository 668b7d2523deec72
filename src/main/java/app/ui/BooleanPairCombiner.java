/*
 * Three-argument suspend lambda that combines two Boolean inputs into their logical OR and returns
 * it boxed, without suspending.
 */
package app.ui;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputVM$onPrepared$2$3", f = "IMQuickMessageInputVM.kt", l = {}, m = "invokeSuspend")
public final class BooleanPairCombiner extends SuspendLambda implements Function3 {

    public boolean first;
    public boolean second;
    public BooleanPairCombiner(Continuation<? super BooleanPairCombiner> continuation) {
        super(3, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object continuation) {
        // Unboxing throws if an argument is null, and a non-Boolean argument fails the cast.
        boolean first = (Boolean)firstArg;
        boolean second = (Boolean)secondArg;
        // A fresh instance per call stores both inputs in fields for invokeSuspend to read.
        BooleanPairCombiner booleanPairCombiner = new BooleanPairCombiner((Continuation)continuation);
        booleanPairCombiner.first = first;
        booleanPairCombiner.second = second;
        return booleanPairCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMQuickMessageInputVM@b1e6.onPrepared$2$3");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(object);
        // Worked cases: false and true gives true, false and false gives false; both operands are
        // plain fields, so the non-short-circuit OR has no side effects.
        Boolean bool = this.first | this.second;
        TraceLogger.end("IMQuickMessageInputVM@b1e6.onPrepared$2$3");
        return bool;
    }
}
