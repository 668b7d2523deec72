package app.ui;

import kotlin.coroutines.CoroutineContext;

public final class ResultCheckContinuation extends SuspendContinuationImpl {
    public ResultCheckContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is thrown here, and a successful one is returned unchanged.
        ResultUtils.throwOnFailure(result);
        return result;
    }
}
