/*
 * Executes an optional Runnable as a suspend lambda of two arguments, of which only the
 * continuation is used. invoke has create build a new instance carrying the same Runnable and that
 * continuation, then runs it with Unit; invokeSuspend calls the Runnable once between trace
 * markers and finishes immediately with Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: CommentThreadUtil.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.comment.util.CommentThreadUtil$callInTargetExecutor$1$1", f = "CommentThreadUtil.kt", l = {}, m = "invokeSuspend")
public final class CallInTargetExecutorCoroutine extends SuspendLambda implements Function2 {
    public final Runnable $runnable;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallInTargetExecutorCoroutine(this.$runnable, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CallInTargetExecutorCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("CommentThreadUtil@2101.callInTargetExecutor$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if the resume value is a failure, ahead of any work.
        ResultKt.throwOnFailure(result);
        // Read into a local and null-checked, so a missing Runnable just skips the call and still
        // returns Unit.
        Runnable runnable = this.$runnable;
        if (runnable != null) {
            runnable.run();
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommentThreadUtil@2101.callInTargetExecutor$1$1");
        return unit;
    }

    public CallInTargetExecutorCoroutine(Runnable runnable, Continuation<? super CallInTargetExecutorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$runnable = runnable;
    }
}
