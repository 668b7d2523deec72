/*
 * Answers a retry question with true: a two-argument suspend lambda whose first argument is
 * ignored and whose body returns Boolean true unless the result passed to invokeSuspend carries a
 * failure. Unlike its sibling lambdas, it makes no TraceLogger calls.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Default Flow.retry predicate; always allows another attempt. */
@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt$retry$1", f = "Errors.kt", l = {}, m = "invokeSuspend")
public final class RetryPredicateAction extends SuspendLambda implements Function2 {

    public RetryPredicateAction(Continuation<? super RetryPredicateAction> c) {
        super(2, (Continuation) c);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new RetryPredicateAction((Continuation<? super RetryPredicateAction>) completion);
    }

    @Override
    public final Object invoke(Object value, Object c) {
        Continuation continuation = (Continuation) c;
        // Each call builds a new instance, so no state carries over between calls.
        return new RetryPredicateAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Reached on the invoke path, because Unit is passed as the result and is never a failure.
        return true;
    }
}
