/*
 * Connects a success and failure callback to a suspended coroutine. On success the value passes
 * through the transform, and a non-null result resumes the continuation with that result. A null
 * result resumes it with a failure wrapping NullResultException. On failure the throwable is
 * wrapped and the continuation resumes with it as a failure.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResultContinuation implements ResultCallback<Object> {
    public final ResumableContinuation<Object> continuation;
    public final Function1<Object, Object> transform;

    /**
     * The mapper is stored as a plain Function1, so onSuccess can call it without knowing its
     * concrete type.
     */
    public ResultContinuation(TranslateResultMapper translateResultMapper, ResumableContinuationImpl continuation2) {
        this.transform = (Function1<Object, Object>) (Function1) translateResultMapper;
        this.continuation = continuation2;
    }

    @Override
    public final void onSuccess(Object obj) {
        Object invoke = this.transform.invoke(obj);
        if (invoke != null) {
            Continuation<Object> continuation2 = this.continuation;
            Result.constructor_impl(invoke);
            continuation2.resumeWith(invoke);
            return;
        }
        Continuation<Object> continuation3 = this.continuation;
        ResultFailure failure = new ResultFailure(new NullResultException("null result"));
        Result.constructor_impl(failure);
        continuation3.resumeWith(failure);
    }

    @Override
    public final void onFailure(Throwable th) {
        Continuation<Object> continuation2 = this.continuation;
        ResultFailure failure = new ResultFailure(th);
        Result.constructor_impl(failure);
        continuation2.resumeWith(failure);
    }
}
