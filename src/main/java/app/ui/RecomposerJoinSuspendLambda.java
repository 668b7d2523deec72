/*
 * Coroutine body that reports whether a recomposer state value is ShutDown. create stores the
 * state argument in L$0 on a fresh instance, and invoke runs that instance's invokeSuspend once,
 * which returns a Boolean without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "androidx.compose.runtime.Recomposer$join$2", f = "Recomposer.kt", l = {}, m = "invokeSuspend")
public final class RecomposerJoinSuspendLambda extends SuspendLambdaBase implements Function2 {
    // Holds the state passed to create, which invokeSuspend compares by reference with
    // RecomposerState.ShutDown.
    public Object L$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // A ShutDown state yields true; any other state yields false.
        return this.L$0 == RecomposerState.ShutDown;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return ((SuspendBlock) create(a, (CoroutineContinuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    public RecomposerJoinSuspendLambda(CoroutineContinuation<? super RecomposerJoinSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object a, CoroutineContinuation<?> continuation) {
        RecomposerJoinSuspendLambda recomposerJoinSuspendLambda = new RecomposerJoinSuspendLambda((CoroutineContinuation) continuation);
        recomposerJoinSuspendLambda.L$0 = a;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) recomposerJoinSuspendLambda;
    }
}
