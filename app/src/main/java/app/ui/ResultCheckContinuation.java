/*
 * Continuation whose resume step only checks the result: a failed Result throws its exception, and
 * any success value is returned as it came.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

public final class ResultCheckContinuation extends ContinuationImpl {
    public ResultCheckContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
